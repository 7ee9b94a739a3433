/*
 * One click-listener class serves three buttons on MainActivity, and the kind given at
 * construction chooses which behaviour runs. Every kind ends by showing the confirm-abandon-guide
 * dialog. Kinds 0 and 1 pass the source "unspecified", and any other kind passes
 * "guide_newbie_login". Kind 1 first logs a "click" analytics event and asks the
 * NewbieGuideRewardViewModel from ServiceLocator2 to fetch its info.
 */
package app.dorneren.async;

import android.os.Bundle;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.renretro.dorneren.App;
import com.renretro.dorneren.MainActivity;

import java.util.HashMap;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MainActivityClickListener implements View.OnClickListener {
    /**
     * Chooses the onClick branch: 0, 1, or any other value for the default branch.
     */
    public final int kind;
    public final MainActivity activity;

    public MainActivityClickListener(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = this.activity;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                ConfirmAbandonGuideDialogKt.showConfirmAbandonGuideDialog(mainActivity, "unspecified");
                return;
            case 1:
                MainActivity mainActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(mainActivity2, "this$0");
                // The event parameters are built in a Bundle, then copied into a String map for
                // MobclickAgent.onEvent. Each value goes through String.valueOf, so a null value
                // becomes the text "null".
                Bundle bundle = new Bundle();
                bundle.putString("ck_new_give_up", "default");
                HashMap<String, String> hashMap = new HashMap<>();
                for (String str : bundle.keySet()) {
                    hashMap.put(str, String.valueOf(bundle.get(str)));
                }
                // Any exception from the analytics call is swallowed, so the click still goes on
                // to fetch info and show the dialog.
                try {
                    new HashMap<>().putAll(hashMap);
                    MobclickAgent.onEvent(App.getInstance(), "click", hashMap);
                } catch (Throwable unused) {
                }
                NewbieGuideRewardViewModel viewModel = ServiceLocator2.instance.get(NewbieGuideRewardViewModel.class);
                // The info fetch starts before the dialog waits for it.
                viewModel.fetchInfo();
                // Asks, with the reward that finishing the guide gives, whether to give up.
                ConfirmAbandonGuideDialogKt.showConfirmAbandonGuideDialog(mainActivity2, "unspecified");
                return;
            default:
                MainActivity mainActivity3 = this.activity;
                Intrinsics.checkNotNullParameter(mainActivity3, "this$0");
                ConfirmAbandonGuideDialogKt.showConfirmAbandonGuideDialog(mainActivity3, "guide_newbie_login");
                return;
        }
    }
}
