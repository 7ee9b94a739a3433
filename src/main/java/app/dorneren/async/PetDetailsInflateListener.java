/*
 * Handles inflation of two ViewStub layouts on the pet details screen, chosen by variant. Variant
 * 0 wires the close and action buttons and loads a fixed drawable into the pet image with Glide.
 * Any other value wires close, makes the whole inflated view clickable, loads the pet's
 * finger-effect icon and starts the effect preview. All listeners hold the activity, and the
 * non-zero branch reads the activity's mPet, which must be assigned before the stub is inflated.
 */
package app.dorneren.async;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.effect.EffectView;
import com.renretro.dorneren.page.main.pets.category.details.PetDetailsActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PetDetailsInflateListener implements ViewStub.OnInflateListener {
    public final int variant;
    public final PetDetailsActivity activity;

    public PetDetailsInflateListener(PetDetailsActivity petDetailsActivity, int i) {
        this.variant = i;
        this.activity = petDetailsActivity;
    }

    @Override
    public final void onInflate(ViewStub viewStub, View view) {
        // Only 0 is matched; every other variant value takes the default branch.
        switch (this.variant) {
            case 0: {
                PetDetailsActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                view.findViewById(R.id.close).setOnClickListener(new PetDetailsCloseListener(activity, 3));
                view.findViewById(R.id.action).setOnClickListener(new PetDetailsActionListener(activity, 3));
                ImageView petView = (ImageView) view.findViewById(R.id.pet);
                com.bumptech.glide.a.f(petView).o(R.drawable.taotao_show).J(petView);
                return;
            }
            default: {
                PetDetailsActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                view.findViewById(R.id.close).setOnClickListener(new PetDetailsCloseListener(activity, 4));
                View iconView = view.findViewById(R.id.icon_finger_effect);
                Intrinsics.checkNotNullExpressionValue(iconView, "inflated.findViewById(R.id.icon_finger_effect)");
                ImageView icon = (ImageView) iconView;
                sv1 glide = com.bumptech.glide.a.f(icon);
                PetInfo pet = activity.mPet;
                // mPet is a late-initialised property, so inflating before it is set throws
                // UninitializedPropertyAccessException rather than handing null to Glide.
                if (pet == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPet");
                    throw null;
                }
                glide.p(pet.getFingerEffectIcon()).J(icon);
                // Here the click handler sits on the inflated root view rather than on a child
                // button as in variant 0.
                view.setOnClickListener(new PetDetailsActionListener(activity, 4));
                View previewView = view.findViewById(R.id.effect_preview);
                Intrinsics.checkNotNullExpressionValue(previewView, "inflated.findViewById<Ef\u2026iew>(R.id.effect_preview)");
                EffectView effectView = (EffectView) previewView;
                PetInfo currentPet = activity.mPet;
                if (currentPet == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPet");
                    throw null;
                }
                String effectName = currentPet.getEffectName();
                // The skin argument is always the literal skin0, whatever the pet.
                effectView.showEffect(effectName, "skin0");
                return;
            }
        }
    }
}
