package app.dorneren.async;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import com.renretro.beautify.collection.pets.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Offers a non-member the VIP-only function (habit or drink calendar) either by becoming VIP or by
 * watching a video. The choice goes to the parent fragment manager as "unlock_unlock_function"
 * with "is_vip" true (become VIP) or false (watch a video).
 */
public final class UnlockFunctionDialog extends DialogFragment {

    public UnlockFunctionDialog() {
        super(R.layout.dialog_unlock_function);
    }

    /**
     * Dismisses with state loss allowed, so a dismiss after the host has saved its state does not
     * throw IllegalStateException.
     */
    @Override
    public void dismiss() {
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
                window.setBackgroundDrawableResource(R.drawable.bg_white_corner_10);
            }
        }

        ImageView close = ViewBindings.findChildViewById(view, R.id.close);
        TextView message = ViewBindings.findChildViewById(view, R.id.message);
        TextView confirm = ViewBindings.findChildViewById(view, R.id.confirm);
        TextView toBeVip = ViewBindings.findChildViewById(view, R.id.to_be_vip);
        // The first missing child is reported, in layout order
        int missingId = 0;
        if (close == null) {
            missingId = R.id.close;
        } else if (message == null) {
            missingId = R.id.message;
        } else if (confirm == null) {
            missingId = R.id.confirm;
        } else if (toBeVip == null) {
            missingId = R.id.to_be_vip;
        }
        if (missingId != 0) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }

        message.setText(R.string.text_not_vip);
        confirm.setText(R.string.watch_video_unlock);
        toBeVip.setText(R.string.to_be_vip);
        close.setOnClickListener(v -> dismissAllowingStateLoss());
        // The video path: the host shows a rewarded video and opens the function when it is watched
        confirm.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            Bundle result = new Bundle();
            result.putBoolean("is_vip", false);
            getParentFragmentManager().setFragmentResult("unlock_unlock_function", result);
        });
        toBeVip.setOnClickListener(new ActionClickListener2(this, 25));
    }
}
