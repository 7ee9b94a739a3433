/*
 * Shows a confirmation dialog with cancel and confirm buttons that the user must answer, because
 * back presses and outside taps do not close it. Confirm runs the optional callback and then
 * dismisses; cancel only dismisses.
 */
package app.reward;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.renretro.beautify.collection.pets.R;

public class RefundDialog extends DialogFragment {
    /**
     * Set by the caller to react to confirm; when it is null, confirm just dismisses.
     */
    public ConfirmListener callback;
    public TextView cancelButton;
    public TextView confirmButton;

    public interface ConfirmListener {
        void onConfirm();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return inflater.inflate(R.layout.wxp_refund_dialog, container);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Dims the content behind the dialog to half strength and blocks closing by back press or
        // outside touch.
        getDialog().getWindow().setDimAmount(0.5f);
        getDialog().setCancelable(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cancelButton = view.findViewById(R.id.tv_cancel);
        confirmButton = view.findViewById(R.id.tv_sure);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before dismiss, while the dialog is still attached.
                if (callback != null) {
                    callback.onConfirm();
                }
                dismiss();
            }
        });
    }
}
