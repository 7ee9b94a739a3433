/*
 * Binds the pets header layout: the sign-in and recharge entries, the task row, a login guide
 * animation, the pet container, the empty-pets text and a nested user info panel. bind looks up
 * each required child by id in a fixed order, then binds the included panel through that panel's
 * own binding and builds the header binding. The first id it cannot find ends the lookup and is
 * named in a NullPointerException. inflate creates the layout and always goes through bind, so
 * both paths check the same ids.
 */
package app.reward;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;

import com.renretro.beautify.collection.pets.R;

/**
 * Binding for the pets_header layout.
 */
public final class PetsHeaderBinding implements ViewBinding {
    /**
     * Private, so callers reach the root only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout btnSign;

    @NonNull
    public final TextView charge;

    @NonNull
    public final LinearLayout firstRecharge;

    @NonNull
    public final FrameLayout headerBottom;

    @NonNull
    public final ImageView imgPetsSplitTop;

    @NonNull
    public final LottieAnimationView lottieLoginGuide;

    @NonNull
    public final FrameLayout petsContainer;

    @NonNull
    public final LinearLayout tasks;

    @NonNull
    public final TextView tvEmptyPets;

    @NonNull
    public final AppCompatTextView tvSign;

    /**
     * A binding of its own for the included panel rather than a single view, so the panel's views
     * are reached through it.
     */
    @NonNull
    public final UserInfoPanelBinding userInfoPanel;

    /**
     * bind passes the same root view as both rootView and headerLayout, and signAnim is taken as
     * an argument that no field keeps.
     */
    public PetsHeaderBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LinearLayout btnSign,
            @NonNull TextView charge,
            @NonNull ConstraintLayout headerLayout,
            @NonNull LinearLayout firstRecharge,
            @NonNull FrameLayout headerBottom,
            @NonNull ImageView imgPetsSplitTop,
            @NonNull LottieAnimationView lottieLoginGuide,
            @NonNull FrameLayout petsContainer,
            @NonNull ImageView signAnim,
            @NonNull LinearLayout tasks,
            @NonNull TextView tvEmptyPets,
            @NonNull AppCompatTextView tvSign,
            @NonNull UserInfoPanelBinding userInfoPanel) {
        this.rootView = rootView;
        this.btnSign = btnSign;
        this.charge = charge;
        this.firstRecharge = firstRecharge;
        this.headerBottom = headerBottom;
        this.imgPetsSplitTop = imgPetsSplitTop;
        this.lottieLoginGuide = lottieLoginGuide;
        this.petsContainer = petsContainer;
        this.tasks = tasks;
        this.tvEmptyPets = tvEmptyPets;
        this.tvSign = tvSign;
        this.userInfoPanel = userInfoPanel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PetsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PetsHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind gets the root itself; when attachToParent is
        // true the parent must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.pets_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PetsHeaderBinding bind(@NonNull View rootView) {
        // Each id is set before its lookup, so a failed lookup reports that view.
        int id;
        // A lookup that returns null breaks out of this block, past the return, to the throw at
        // the end.
        missingId: {
            id = R.id.btn_sign;
            LinearLayout btnSign = ViewBindings.findChildViewById(rootView, id);
            if (btnSign == null) {
                break missingId;
            }

            id = R.id.charge;
            TextView charge = ViewBindings.findChildViewById(rootView, id);
            if (charge == null) {
                break missingId;
            }

            id = R.id.first_recharge;
            LinearLayout firstRecharge = ViewBindings.findChildViewById(rootView, id);
            if (firstRecharge == null) {
                break missingId;
            }

            id = R.id.header_bottom;
            FrameLayout headerBottom = ViewBindings.findChildViewById(rootView, id);
            if (headerBottom == null) {
                break missingId;
            }

            id = R.id.img_pets_split_top;
            ImageView imgPetsSplitTop = ViewBindings.findChildViewById(rootView, id);
            if (imgPetsSplitTop == null) {
                break missingId;
            }

            id = R.id.lottie_login_guide;
            LottieAnimationView lottieLoginGuide = ViewBindings.findChildViewById(rootView, id);
            if (lottieLoginGuide == null) {
                break missingId;
            }

            id = R.id.pets_container;
            FrameLayout petsContainer = ViewBindings.findChildViewById(rootView, id);
            if (petsContainer == null) {
                break missingId;
            }

            // sign_anim is still required: if it is absent bind throws, even though the binding
            // keeps no field for it.
            id = R.id.sign_anim;
            ImageView signAnim = ViewBindings.findChildViewById(rootView, id);
            if (signAnim == null) {
                break missingId;
            }

            id = R.id.tasks;
            LinearLayout tasks = ViewBindings.findChildViewById(rootView, id);
            if (tasks == null) {
                break missingId;
            }

            id = R.id.tv_empty_pets;
            TextView tvEmptyPets = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyPets == null) {
                break missingId;
            }

            id = R.id.tv_sign;
            AppCompatTextView tvSign = ViewBindings.findChildViewById(rootView, id);
            if (tvSign == null) {
                break missingId;
            }

            id = R.id.user_info_panel;
            // The included panel is first looked up as a plain View, so a layout without the
            // include is reported under this id before UserInfoPanelBinding.bind is ever called.
            View userInfoPanelView = ViewBindings.findChildViewById(rootView, id);
            if (userInfoPanelView == null) {
                break missingId;
            }
            // The panel is bound only after every one of the header's own views has been found, so
            // any check inside the panel's bind runs last.
            UserInfoPanelBinding userInfoPanel = UserInfoPanelBinding.bind(userInfoPanelView);

            // The root is cast to ConstraintLayout twice, once as rootView and once as
            // headerLayout; a root of any other type throws ClassCastException here.
            return new PetsHeaderBinding((ConstraintLayout) rootView,
                    btnSign, charge, (ConstraintLayout) rootView, firstRecharge, headerBottom,
                    imgPetsSplitTop, lottieLoginGuide, petsContainer, signAnim, tasks, tvEmptyPets,
                    tvSign, userInfoPanel);
        }
        // For example, a layout without tv_sign gets here with id equal to R.id.tv_sign, and the
        // message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
