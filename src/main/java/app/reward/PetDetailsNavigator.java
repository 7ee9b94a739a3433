/*
 * Handles clicks in a pets list shown by MineFragment by opening the pet details screen for the
 * clicked item with source "from_other".
 */
package app.reward;

import app.dorneren.async.MineFragment;
import app.dorneren.async.PetsAdapter;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.renretro.dorneren.page.main.pets.category.details.PetDetailsActivity;

public final class PetDetailsNavigator implements PetsAdapter.OnItemClickListener {
    public final MineFragment fragment;

    public PetDetailsNavigator(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public void onItemClick(int position, PetInfo data) {
        Intrinsics.checkNotNullParameter(data, "data");
        PetDetailsActivity.Navigator navigator = PetDetailsActivity.Navigator;
        // requireContext throws IllegalStateException when the fragment is not attached to a
        // context.
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // The defaults of from and openFingerEffect apply.
        navigator.start(requireContext, data, "from_other",
                false);
    }
}
