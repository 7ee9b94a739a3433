/*
 * Holds the pet_gift_view layout's root and three children: the get-now button, the gift container
 * and the Lottie animation. Callers build it through the public constructor from views they
 * already hold, and getRoot returns the LinearLayout they passed.
 */
package app.pets.common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding for the pet_gift_view layout.
 */
public final class PetGiftViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnGetNow;

    @NonNull
    public final LinearLayout giftContainer;

    @NonNull
    public final LottieAnimationView gifAnim;

    public PetGiftViewBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView btnGetNow,
            @NonNull LinearLayout giftContainer,
            @NonNull LottieAnimationView gifAnim) {
        this.rootView = rootView;
        this.btnGetNow = btnGetNow;
        this.giftContainer = giftContainer;
        this.gifAnim = gifAnim;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
