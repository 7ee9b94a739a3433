/*
 * Click handler for a create-farm confirmation: when creation is allowed it sends a true result to
 * the parent fragment manager and closes the dialog, otherwise it shows a not-enough toast.
 */
package app.reward;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.renretro.beautify.collection.pets.R;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmCreateFarmListener implements View.OnClickListener {
    /**
     * Fixed when the listener is built, so later changes to the fragment's state do not change
     * what a click does.
     */
    public final boolean canCreate;
    public final CreateFarmFragment fragment;

    public ConfirmCreateFarmListener(boolean canCreate, CreateFarmFragment createFarmFragment) {
        this.canCreate = canCreate;
        this.fragment = createFarmFragment;
    }

    @Override
    public final void onClick(View view) {
        boolean canCreate = this.canCreate;
        CreateFarmFragment createFarmFragment = this.fragment;
        int defaultValue = CreateFarmFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(createFarmFragment, "this$0");
        if (canCreate) {
            FragmentManager parentFragmentManager = createFarmFragment.getParentFragmentManager();
            Bundle bundle = new Bundle();
            bundle.putBoolean("result", true);
            // A listener registered on the parent FragmentManager under the key
            // "confirm_create_farm" receives a bundle whose "result" is true.
            parentFragmentManager.setFragmentResult("confirm_create_farm", bundle);
            // dismissAllowingStateLoss lets the click close the dialog even after state was saved,
            // where plain dismiss would throw.
            createFarmFragment.dismissAllowingStateLoss();
            return;
        }
        Context requireContext = createFarmFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        ToastKt.showToast(requireContext, R.string.upgrade_farm_fail_for_not_enough);
    }
}
