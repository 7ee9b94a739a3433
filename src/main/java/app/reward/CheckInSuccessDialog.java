/*
 * Shows the check-in reward dialog. It reads a coin amount from the fragment arguments, binds the
 * four required child views by hand, writes the amount into the reward text and wires the
 * extra-reward and close buttons. A missing child view stops setup with an exception naming that
 * view's resource.
 */
package app.reward;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.renretro.beautify.collection.pets.R;

public final class CheckInSuccessDialog extends AppDialogFragment {

    public static final int INITIAL_VALUE = 0;
    public DialogCheckInSuccessBinding mViewBinding;

    public CheckInSuccessDialog() {
        super(R.layout.dialog_check_in_success);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // requireArguments throws if no arguments were set; a bundle without a coin key yields 0.
        int coin = requireArguments().getInt("coin");
        super.onViewCreated(view, savedInstanceState);
        // Each step sets missingId before its lookup, so the final throw names the first view not
        // found; if close is absent the message names close.
        int missingId = R.id.close;
        ImageView closeView = ViewBindings.findChildViewById(view, R.id.close);
        if (closeView != null) {
            missingId = R.id.obtain_extra;
            TextView obtainExtraView = ViewBindings.findChildViewById(view, R.id.obtain_extra);
            if (obtainExtraView != null) {
                missingId = R.id.reward;
                TextView rewardView = ViewBindings.findChildViewById(view, R.id.reward);
                if (rewardView != null) {
                    // The title id comes from a different R class than the other three ids.
                    missingId = com.kwad.sdk.R.id.title;
                    TextView titleView = ViewBindings.findChildViewById(view, com.kwad.sdk.R.id.title);
                    if (titleView != null) {
                        // The root view must be a LinearLayout, or this cast throws
                        // ClassCastException.
                        DialogCheckInSuccessBinding binding = new DialogCheckInSuccessBinding((LinearLayout) view, closeView, obtainExtraView, rewardView, titleView);
                        this.mViewBinding = binding;
                        // With coin 30, text_n_gold1 is formatted with 30 as its single argument.
                        binding.reward.setText(getString(R.string.text_n_gold1, coin));
                        DialogCheckInSuccessBinding binding2 = this.mViewBinding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                            throw null;
                        }
                        // The extra-reward listener gets the same coin value read above.
                        binding2.obtainExtra.setOnClickListener(new MultiClickListener(this, coin));
                        DialogCheckInSuccessBinding binding3 = this.mViewBinding;
                        if (binding3 != null) {
                            binding3.close.setOnClickListener(new ActionClickListener(this, 9));
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                            throw null;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
