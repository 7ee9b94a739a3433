package app.reward;

import pet.FloatingWindowManager;
import kotlin.jvm.internal.Intrinsics;
import com.renretro.beautify.collection.pets.R;

/**
 * Shows the pet skill Lottie animation in a floating window once the composition arrives.
 */
public final class PetSkillCallback implements ResultCallback2 {
    public final String petId;

    public PetSkillCallback(String str) {
        this.petId = str;
    }

    @Override
    public final void onResult(Object obj) {
        String str = this.petId;
        Composition composition = (Composition) obj;
        Intrinsics.checkNotNullParameter(str, "$petId");
        FloatingWindow.ViewBuilder builder = FloatingWindowManager.instance.createDialogBuilder(
                FloatingWindowManager.WindowOperation.PET_SKILL, PetRepository.instance.getPet(str));
        // The window is configured as not cancelable, yet cancelable by a touch outside it.
        ConfigValue configValue = builder.config;
        configValue.cancelable = false;
        configValue.outsideCancelable = true;
        builder.configure(true, true);
        builder.setContentView(R.layout.floating_pet_skill_lottie, new LottieCompositionSetter(composition));
        ((FloatingWindow.ViewBuilder) null).show(builder, null, null, 3);
    }
}
