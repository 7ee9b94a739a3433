package app.dorneren.async;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.renretro.dorneren.App;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import app.reward.VipPageKt;

/**
 * The too-many dialog's close (kind 0) and become-VIP buttons for to-dos (kind 1) and habits
 * (kind 2); the memorial one goes through ActionClickListener.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final TooMoreDialog dialog;
    public final int kind;

    public DialogClickListener(TooMoreDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind != 0) {
            Bundle bundle = new Bundle();
            bundle.putString("too_more_dialog_ck_vip", dialog.getTypeKey());
            HashMap<String, String> map = new HashMap<>();
            for (String key : bundle.keySet()) {
                BundleMaps.copyEntry(bundle, key, map, key);
            }
            // Analytics failures are swallowed so the page still opens.
            try {
                MobclickAgent.onEvent(App.getInstance(), "click", map);
            } catch (Throwable ignored) {
            }
            FragmentActivity activity = dialog.getActivity();
            // A detached dialog opens nothing; it is dismissed either way.
            if (activity != null) {
                VipPageKt.openVipPage(activity, kind == 1 ? "todo" : "habit");
            }
        }
        dialog.dismissAllowingStateLoss();
    }
}
