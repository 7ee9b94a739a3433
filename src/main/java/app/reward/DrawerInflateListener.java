/*
 * Serves as one ViewStub inflate listener for four screens, chosen by kind. Kind 0 builds a guide
 * overlay in MainActivity, 1 wires a refresh button for PetsCategoryFragment, 2 sets up a
 * finger-effect guide in PetDetailsActivity, and any other value wires a refresh button in a
 * DrawerView. owner must be of the type its kind expects, or the cast throws ClassCastException
 * when the stub inflates. The click listeners created here each get the owner and a fixed integer
 * code.
 */
package app.reward;

import app.dorneren.async.MainActivityClickListener;
import com.bumptech.glide.RequestManager;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.MainActivity;
import com.renretro.dorneren.effect.EffectView;
import com.renretro.dorneren.page.main.pets.category.details.PetDetailsActivity;
import com.renretro.dorneren.view.DrawerView;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DrawerInflateListener implements ViewStub.OnInflateListener {

    /**
     * Picks the branch in onInflate; fixed at construction.
     */
    public final int kind;
    public final Object owner;

    public DrawerInflateListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onInflate(ViewStub viewStub, View view) {
        int kind = this.kind;
        if (kind == 0) {
            MainActivity activity = (MainActivity) this.owner;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            // i tracks the id being looked up, so the exception at the end of this branch names
            // the first missing view.
            int i = R.id.action;
            TextView action = (TextView) ViewBindings.findChildViewById(view, i);
            if (action != null) {
                i = R.id.bottom_guide;
                Guideline bottomGuide = (Guideline) ViewBindings.findChildViewById(view, i);
                if (bottomGuide != null) {
                    i = R.id.close;
                    ImageView close = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (close != null) {
                        i = R.id.effect_guide;
                        LottieAnimationView effectGuide = (LottieAnimationView) ViewBindings.findChildViewById(view, i);
                        if (effectGuide != null) {
                            GuidelineLayoutBinding binding =
                                    new GuidelineLayoutBinding((ConstraintLayout) view, action, bottomGuide, close, effectGuide);

                            close.setOnClickListener(new MainActivityClickListener(activity, 0));

                            action.setOnClickListener(new ActionClickListenerOwner(activity, 0));
                            // fragments[3] must be the FarmFragment. The coroutine is tied to that
                            // fragment's lifecycle, not the activity's.
                            FarmFragment farmFragment = (FarmFragment) activity.getFragments()[3];
                            RewardCallback rewardCallback = new RewardCallback(activity, binding);
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(farmFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                    (scope, continuation) -> RequestLocateCoroutine.INSTANCE.requestLocate(farmFragment, rewardCallback, continuation));
                            return;
                        }
                    }
                }
            } else {
                i = R.id.action;
            }
            // Reached when any of the four views is missing; a missing close view, for example,
            // leaves i at R.id.close.
            String resourceName = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The category fragment only needs its refresh button wired; nothing else in the inflated
        // view is touched.
        if (kind == 1) {
            int index = PetsCategoryFragment.DEFAULT_INDEX;
            PetsCategoryFragment fragment = (PetsCategoryFragment) this.owner;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            view.findViewById(R.id.btn_refresh).setOnClickListener(new CategoryReloadClickListener(fragment, 1));
            return;
        }

        if (kind == 2) {
            PetDetailsActivity detailsActivity = (PetDetailsActivity) this.owner;
            PetDetailsActivity.Navigator companion = PetDetailsActivity.Navigator;
            Intrinsics.checkNotNullParameter(detailsActivity, "this$0");
            view.findViewById(R.id.close).setOnClickListener(new PetDefaultOrGuideCloseListener(detailsActivity, 1));
            View view2 = view.findViewById(R.id.icon_finger_effect);
            // Throws if the inflated layout has no icon_finger_effect view.
            Intrinsics.checkNotNullExpressionValue(view2, "inflated.findViewById(R.id.icon_finger_effect)");
            ImageView imageView = (ImageView) view2;
            RequestManager glideRequests = Glide.with(imageView);
            PetInfo petInfo = detailsActivity.mPet;
            // mPet is read twice and checked each time; if it is null at either read, control
            // falls through to the uninitialized-property exception below.
            if (petInfo != null) {
                glideRequests.load(petInfo.getImageUrl()).into(imageView);
                view.setOnClickListener(new FingerEffectGuideClickListener(detailsActivity, 3));
                View view3 = view.findViewById(R.id.effect_preview);
                Intrinsics.checkNotNullExpressionValue(view3, "inflated.findViewById<Ef\u2026iew>(R.id.effect_preview)");
                EffectView effectView = (EffectView) view3;
                PetInfo petInfo2 = detailsActivity.mPet;
                if (petInfo2 != null) {
                    String defaultSkin = petInfo2.getPetId();
                    int i2 = EffectView.ZERO;
                    // Previews the effect for this pet's id with the "skin0" skin.
                    effectView.loadPet(defaultSkin, "skin0");
                    return;
                }
            }
            // Matches a read of an unset Kotlin lateinit mPet: throws
            // UninitializedPropertyAccessException naming it, so the throw null after it is never
            // reached.
            Intrinsics.throwUninitializedPropertyAccessException("mPet");
            throw null;
        }

        // Fallback for any kind other than 0, 1 or 2; owner must be a DrawerView.
        int mode = DrawerView.initialState;
        DrawerView drawerView = (DrawerView) this.owner;
        Intrinsics.checkNotNullParameter(drawerView, "this$0");
        view.findViewById(R.id.btn_refresh).setOnClickListener(new DrawerClickListener(drawerView, 2));
    }
}
