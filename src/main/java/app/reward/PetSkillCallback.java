/*
 * Once a Lottie composition has loaded, opens a floating window of the PET_SKILL kind for the
 * stored pet id. The window uses that pet's config from PetRepository, fills the screen, closes on
 * a touch outside, and hands the composition to its layout through a LottieCompositionSetter.
 */
package app.reward;

import pet.FloatingWindowManager;
import app.dorneren.async.FloatWindow;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;
import kotlin.jvm.internal.Intrinsics;
import com.renretro.beautify.collection.pets.R;

public final class PetSkillCallback implements LottieListener<LottieComposition> {
    public final String petId;

    public PetSkillCallback(String str) {
        this.petId = str;
    }

    @Override
    public final void onResult(LottieComposition composition) {
        String str = this.petId;
        // A null pet id throws here, before any window is built.
        Intrinsics.checkNotNullParameter(str, "$petId");
        FloatWindow.Builder builder = FloatingWindowManager.INSTANCE.createDialogBuilder(
                FloatingWindowManager.WindowOperation.PET_SKILL, PetRepository.instance.getPetConfig(str));
        // The window fills the screen and a touch outside the animation closes it.
        builder.getConfig().setCanceledOnTouchOutside(true);
        builder.setMatchParent(true, true);
        builder.setLayout(R.layout.floating_pet_skill_lottie, new LottieCompositionSetter(composition));
        builder.show(null, null);
    }
}
