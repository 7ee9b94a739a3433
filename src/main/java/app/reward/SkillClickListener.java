package app.reward;

import android.view.View;

import com.airbnb.lottie.LottieCompositionFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The skill button of the pet menu: closes the menu and plays the pet's skill animation, the
 * Lottie file in the skill's folder, in the PET_SKILL window.
 */
public final class SkillClickListener implements View.OnClickListener {
    public final PetConfig pet;
    public final SkillItem skill;
    public final PetTagBinding binding;
    public final Function0<Unit> onClose;

    public SkillClickListener(PetConfig pet, SkillItem skill, PetTagBinding binding, Function0<Unit> onClose) {
        this.pet = pet;
        this.skill = skill;
        this.binding = binding;
        this.onClose = onClose;
    }

    @Override
    public void onClick(View view) {
        new PetMenuAction(onClose).invoke();
        File animation = new File(PetAssets.skillFile(PetRepository.instance, pet.getBaseId(), pet.skinName, skill), "data.json");
        try {
            // The file path is the cache key, so a skill is parsed once per process.
            LottieCompositionFactory.fromJsonInputStream(new FileInputStream(animation), animation.getPath())
                    .addListener(new PetSkillCallback(pet.getPetId()));
        } catch (FileNotFoundException e) {
            // A skin without the skill's animation plays nothing.
        }
    }
}
