/*
 * A dialog fragment built from the unlock-habit layout. onViewCreated styles the window, checks
 * that five child views exist, and wires the confirm, to_be_vip and close views to handlers. Each
 * handler is built with this fragment and a numeric code, and the first two also get the
 * "habit_data" argument. It then reports a "show" analytics event. show and dismiss both take the
 * paths that allow state loss, so they can run after the host's state is saved.
 */
package app.reward;

import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBindings;

import com.umeng.analytics.MobclickAgent;
import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.App;

import app.dorneren.async.ClickDispatcher2;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * 解锁习惯弹窗
 */
public final class TipDialog extends DialogFragment {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public TipDialog() {
        super(R.layout.dialog_unlock_habit);
    }

    @Override
    public void dismiss() {
        // Avoids an IllegalStateException when the dialog is dismissed after the host's state has
        // been saved.
        dismissAllowingStateLoss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // getDialog() is null when the fragment is not shown as a dialog, and the window
                // can also be null, so both are checked.
                window.setBackgroundDrawableResource(R.drawable.bg_white_corner_10);
            }
        }

        ImageView close = ViewBindings.findChildViewById(view, R.id.close);
        TextView confirm = ViewBindings.findChildViewById(view, R.id.confirm);
        TextView message = ViewBindings.findChildViewById(view, com.kwad.sdk.R.id.message);
        ConstraintLayout toBeVip = ViewBindings.findChildViewById(view, R.id.to_be_vip);
        ImageView vipIcon = ViewBindings.findChildViewById(view, R.id.vip_icon);

        // 按顺序找出第一个缺失的必需子视图
        int missingId = 0;
        if (close == null) {
            missingId = R.id.close;
        } else if (confirm == null) {
            missingId = R.id.confirm;
        } else if (message == null) {
            missingId = com.kwad.sdk.R.id.message;
        } else if (toBeVip == null) {
            missingId = R.id.to_be_vip;
        } else if (vipIcon == null) {
            missingId = R.id.vip_icon;
        }
        if (missingId != 0) {
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ConstraintLayout root = (ConstraintLayout) view;

        Bundle bundle = getArguments();
        // With no arguments, or no such key, data is null and the handlers receive null.
        final HabitData data = bundle == null ? null : (HabitData) bundle.getParcelable("habit_data");

        confirm.setOnClickListener(new ClickDispatcher2(this, data, 5));

        toBeVip.setOnClickListener(new PetClickListener(this, data, 4));

        close.setOnClickListener(new ClickDispatcher(this, 14));

        Bundle b = new Bundle();
        b.putString("vip_habit_dialog_sw", "default");
        HashMap<String, String> map = new HashMap<>();
        // Copies the bundle into a string map, which here always holds vip_habit_dialog_sw mapped
        // to "default".
        for (String key : b.keySet()) {
            map.put(key, String.valueOf(b.get(key)));
        }
        // Any analytics failure is caught, so it cannot break view creation.
        try {
            new HashMap<>().putAll(map);
            MobclickAgent.onEvent(App.getInstance(), "show", map);
        } catch (Throwable e) {
        }
    }

    /**
     * 通过反射重置显示状态后，以允许状态丢失的方式提交
     */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        try {
            // Sets the same private mDismissed and mShownByMe flags that DialogFragment.show()
            // sets, because this method adds the fragment itself. If a field is absent, that step
            // is skipped.
            Field field = DialogFragment.class.getDeclaredField("mDismissed");
            Intrinsics.checkNotNullExpressionValue(field, "DialogFragment::class.ja\u2026claredField(\"mDismissed\")");
            field.setAccessible(true);
            field.set(this, Boolean.valueOf(false));
        } catch (NoSuchFieldException | IllegalAccessException e) {
        }
        try {
            Field field2 = DialogFragment.class.getDeclaredField("mShownByMe");
            Intrinsics.checkNotNullExpressionValue(field2, "DialogFragment::class.ja\u2026claredField(\"mShownByMe\")");
            field2.setAccessible(true);
            field2.set(this, Boolean.valueOf(true));
        } catch (NoSuchFieldException | IllegalAccessException e2) {
        }

        FragmentTransaction ft = manager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(ft, "manager.beginTransaction()");
        ft.add(this, tag);
        // commitAllowingStateLoss lets the dialog show even after onSaveInstanceState, where
        // commit() would throw.
        ft.commitAllowingStateLoss();
    }
}
