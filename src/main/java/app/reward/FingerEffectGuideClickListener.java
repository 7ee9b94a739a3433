package app.reward;

import android.view.View;

import com.renretro.dorneren.page.main.pets.category.details.PetDetailsActivity;

/**
 * Tap on the finger effect guide of pet details (kind 3): hides the guide and opens the finger
 * effect, as its button does.
 */
public final class FingerEffectGuideClickListener implements View.OnClickListener {
    public final PetDetailsActivity activity;
    public final int kind;

    public FingerEffectGuideClickListener(PetDetailsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        this.activity.hideStepTwoGuide();
        this.activity.mViewBinding.btnFingerEffect.performClick();
    }
}
