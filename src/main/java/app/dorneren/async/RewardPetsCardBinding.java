/*
 * Carries the views of a pet reward card. The constructor receives each view already found and
 * stores it, and getRoot hands back the outer FrameLayout that contains the rest of the card.
 */
package app.dorneren.async;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renretro.dorneren.view.RoundImageView;

/**
 * Binding for the reward_pets_card layout.
 */
public final class RewardPetsCardBinding implements ViewBinding {
    /**
     * Reachable only through getRoot, unlike the public view fields below.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout body;

    @NonNull
    public final TextView btnGet;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final RoundImageView imgPets;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvWelcomeMsg;

    public RewardPetsCardBinding(
            @NonNull FrameLayout rootView,
            @NonNull ConstraintLayout body,
            @NonNull TextView btnGet,
            @NonNull FrameLayout container,
            @NonNull RoundImageView imgPets,
            @NonNull TextView tvSubTitle,
            @NonNull TextView tvTitle,
            @NonNull TextView tvWelcomeMsg) {
        this.rootView = rootView;
        this.body = body;
        this.btnGet = btnGet;
        this.container = container;
        this.imgPets = imgPets;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.tvWelcomeMsg = tvWelcomeMsg;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
