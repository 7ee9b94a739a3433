package app.reward;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.renretro.dorneren.page.main.pets.category.details.PetDetailsActivity;

public final class PetDetailsNavigator implements PetListAdapter.OnPetClickListener {
    public final MineFragment fragment;

    public PetDetailsNavigator(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public void onPetClick(int position, PetInfo data) {
        Intrinsics.checkNotNullParameter(data, "data");
        PetDetailsActivity.Navigator navigator = PetDetailsActivity.Navigator;
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // 12 is the default mask for the null and false arguments, so their defaults apply.
        PetDetailsActivity.Navigator.startDefault$default(navigator, requireContext, data, null,
                false, 12);
    }
}
