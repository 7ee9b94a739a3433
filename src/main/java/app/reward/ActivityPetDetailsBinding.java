/*
 * Turns an inflated activity_pet_details view tree into one object holding typed references to its
 * named views, so callers reach each view through a field instead of repeated lookups. Both
 * inflate methods end in bind. bind looks up every required id beneath the root in a fixed order,
 * and on the first id it cannot find it throws a NullPointerException naming that id. The bottom
 * bar is bound first, by bindBottomBar, into its own nested binding, before the rest of the page
 * is searched. The root is kept private and is reachable through getRoot.
 */
package app.reward;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;

import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.view.DrawerView;
import com.renretro.dorneren.view.ForegroundImageView;

/**
 * Binding for the activity_pet_details layout.
 */
public final class ActivityPetDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Nested binding for the included bar, built by bindBottomBar from the view found under
     * bottom_bar; the bar's child views are reached through it, not through fields of this class.
     */
    @NonNull
    public final BottomBarBinding bottomBar;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ConstraintLayout btnFingerEffect;

    @NonNull
    public final FrameLayout drawer;

    @NonNull
    public final DrawerView drawerAvatar;

    @NonNull
    public final DrawerView drawerDialog;

    @NonNull
    public final DrawerView drawerWallpaper;

    @NonNull
    public final LottieAnimationView effectGuide;

    @NonNull
    public final RecyclerView gridSkins;

    @NonNull
    public final ImageView iconFingerEffect;

    @NonNull
    public final FrameLayout loading;

    /**
     * Looked up while still a stub. An inflated ViewStub replaces itself in the hierarchy, so bind
     * has to run before either guide stub is inflated; otherwise its lookup fails and bind throws.
     */
    @NonNull
    public final ViewStub openDorneRenGuide;

    @NonNull
    public final ViewStub openFpGuide;

    /**
     * Three fixed skill slots; a layout with more or fewer skill views needs matching fields,
     * constructor arguments and lookups in bind.
     */
    @NonNull
    public final ForegroundImageView petSkill0;

    @NonNull
    public final ForegroundImageView petSkill1;

    @NonNull
    public final ForegroundImageView petSkill2;

    @NonNull
    public final ImageView petDress;

    @NonNull
    public final ImageView petVipFlag;

    @NonNull
    public final ImageView stage;

    @NonNull
    public final Guideline virtualStatusBar;

    public ActivityPetDetailsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull BottomBarBinding bottomBar,
            @NonNull ImageView btnBack,
            @NonNull ConstraintLayout btnFingerEffect,
            @NonNull FrameLayout drawer,
            @NonNull DrawerView drawerAvatar,
            @NonNull DrawerView drawerDialog,
            @NonNull DrawerView drawerWallpaper,
            @NonNull LottieAnimationView effectGuide,
            @NonNull RecyclerView gridSkins,
            @NonNull ImageView iconFingerEffect,
            @NonNull FrameLayout loading,
            @NonNull ViewStub openDorneRenGuide,
            @NonNull ViewStub openFpGuide,
            @NonNull ImageView petDress,
            @NonNull Guideline petDressPeak,
            @NonNull Guideline petDressPlatform,
            @NonNull ForegroundImageView petSkill0,
            @NonNull ForegroundImageView petSkill1,
            @NonNull ForegroundImageView petSkill2,
            @NonNull Guideline petSkillsBottom,
            @NonNull Guideline petSkillsTop,
            @NonNull ImageView petVipFlag,
            @NonNull ImageView stage,
            @NonNull TextView tvFingerEffect,
            @NonNull TextView tvFingerEffectTips,
            @NonNull Guideline virtualStatusBar) {
        this.rootView = rootView;
        this.bottomBar = bottomBar;
        this.btnBack = btnBack;
        this.btnFingerEffect = btnFingerEffect;
        this.drawer = drawer;
        this.drawerAvatar = drawerAvatar;
        this.drawerDialog = drawerDialog;
        this.drawerWallpaper = drawerWallpaper;
        this.effectGuide = effectGuide;
        this.gridSkins = gridSkins;
        this.iconFingerEffect = iconFingerEffect;
        this.loading = loading;
        this.openDorneRenGuide = openDorneRenGuide;
        this.openFpGuide = openFpGuide;
        this.petDress = petDress;
        this.petSkill0 = petSkill0;
        this.petSkill1 = petSkill1;
        this.petSkill2 = petSkill2;
        this.petVipFlag = petVipFlag;
        this.stage = stage;
        this.virtualStatusBar = virtualStatusBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPetDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes are not turned into
        // LayoutParams and the result is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPetDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false still lets the inflater build LayoutParams for
        // parent, while attaching is left to the next step so it happens only when asked.
        View root = inflater.inflate(R.layout.activity_pet_details, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        // Lookups run against root, not parent, so the result is the same whether or not root was
        // attached.
        return bind(root);
    }

    @NonNull
    public static ActivityPetDetailsBinding bind(@NonNull View rootView) {
        // Each id is set before its lookup, so a failed lookup reports that view.
        int id;
        // Every failed lookup breaks out of this block to the throw below; reaching the return
        // means every id was found. Because lookups run in a fixed order, only the first missing
        // id is reported: if both btn_back and stage were missing, the message names btn_back.
        missingId: {
            id = R.id.bottom_bar;
            // findChildViewById searches the views below rootView, not rootView itself. A view
            // found under an id but of another class than the local's type fails with
            // ClassCastException at the assignment, not with the missing-id error.
            View bottomBarView = ViewBindings.findChildViewById(rootView, id);
            if (bottomBarView == null) {
                break missingId;
            }
            // Bound right away, so a child missing from the bar throws from bindBottomBar, naming
            // that child, before any later page id is checked.
            BottomBarBinding bottomBar = bindBottomBar(bottomBarView);

            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_finger_effect;
            ConstraintLayout btnFingerEffect = ViewBindings.findChildViewById(rootView, id);
            if (btnFingerEffect == null) {
                break missingId;
            }

            id = R.id.drawer;
            FrameLayout drawer = ViewBindings.findChildViewById(rootView, id);
            if (drawer == null) {
                break missingId;
            }

            id = R.id.drawer_avatar;
            DrawerView drawerAvatar = ViewBindings.findChildViewById(rootView, id);
            if (drawerAvatar == null) {
                break missingId;
            }

            id = R.id.drawer_dialog;
            DrawerView drawerDialog = ViewBindings.findChildViewById(rootView, id);
            if (drawerDialog == null) {
                break missingId;
            }

            id = R.id.drawer_wallpaper;
            DrawerView drawerWallpaper = ViewBindings.findChildViewById(rootView, id);
            if (drawerWallpaper == null) {
                break missingId;
            }

            id = R.id.effect_guide;
            LottieAnimationView effectGuide = ViewBindings.findChildViewById(rootView, id);
            if (effectGuide == null) {
                break missingId;
            }

            id = R.id.grid_skins;
            RecyclerView gridSkins = ViewBindings.findChildViewById(rootView, id);
            if (gridSkins == null) {
                break missingId;
            }

            id = R.id.icon_finger_effect;
            ImageView iconFingerEffect = ViewBindings.findChildViewById(rootView, id);
            if (iconFingerEffect == null) {
                break missingId;
            }

            id = R.id.loading;
            FrameLayout loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            // The field name differs from the id it is bound to, so when changing the layout,
            // search for open_desktop_pet_guide, not the field name.
            id = R.id.open_desktop_pet_guide;
            ViewStub openDorneRenGuide = ViewBindings.findChildViewById(rootView, id);
            if (openDorneRenGuide == null) {
                break missingId;
            }

            id = R.id.open_fp_guide;
            ViewStub openFpGuide = ViewBindings.findChildViewById(rootView, id);
            if (openFpGuide == null) {
                break missingId;
            }

            id = R.id.pet_dress;
            ImageView petDress = ViewBindings.findChildViewById(rootView, id);
            if (petDress == null) {
                break missingId;
            }

            // Guidelines are ordinary views to this lookup; removing one from the layout makes
            // bind throw, so keep these checks in step with the layout.
            id = R.id.pet_dress_peak;
            Guideline petDressPeak = ViewBindings.findChildViewById(rootView, id);
            if (petDressPeak == null) {
                break missingId;
            }

            id = R.id.pet_dress_platform;
            Guideline petDressPlatform = ViewBindings.findChildViewById(rootView, id);
            if (petDressPlatform == null) {
                break missingId;
            }

            id = R.id.pet_skill0;
            ForegroundImageView petSkill0 = ViewBindings.findChildViewById(rootView, id);
            if (petSkill0 == null) {
                break missingId;
            }

            id = R.id.pet_skill1;
            ForegroundImageView petSkill1 = ViewBindings.findChildViewById(rootView, id);
            if (petSkill1 == null) {
                break missingId;
            }

            id = R.id.pet_skill2;
            ForegroundImageView petSkill2 = ViewBindings.findChildViewById(rootView, id);
            if (petSkill2 == null) {
                break missingId;
            }

            id = R.id.pet_skills_bottom;
            Guideline petSkillsBottom = ViewBindings.findChildViewById(rootView, id);
            if (petSkillsBottom == null) {
                break missingId;
            }

            id = R.id.pet_skills_top;
            Guideline petSkillsTop = ViewBindings.findChildViewById(rootView, id);
            if (petSkillsTop == null) {
                break missingId;
            }

            id = R.id.pet_vip_flag;
            ImageView petVipFlag = ViewBindings.findChildViewById(rootView, id);
            if (petVipFlag == null) {
                break missingId;
            }

            id = R.id.stage;
            ImageView stage = ViewBindings.findChildViewById(rootView, id);
            if (stage == null) {
                break missingId;
            }

            id = R.id.tv_finger_effect;
            TextView tvFingerEffect = ViewBindings.findChildViewById(rootView, id);
            if (tvFingerEffect == null) {
                break missingId;
            }

            id = R.id.tv_finger_effect_tips;
            TextView tvFingerEffectTips = ViewBindings.findChildViewById(rootView, id);
            if (tvFingerEffectTips == null) {
                break missingId;
            }

            id = R.id.virtual_status_bar;
            Guideline virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (virtualStatusBar == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; if the root type changes,
            // this throws ClassCastException even though every id was found. Arguments follow the
            // constructor's parameter order exactly.
            return new ActivityPetDetailsBinding((ConstraintLayout) rootView,
                    bottomBar, btnBack, btnFingerEffect, drawer, drawerAvatar, drawerDialog,
                    drawerWallpaper, effectGuide, gridSkins, iconFingerEffect, loading,
                    openDorneRenGuide, openFpGuide, petDress, petDressPeak, petDressPlatform,
                    petSkill0, petSkill1, petSkill2, petSkillsBottom, petSkillsTop, petVipFlag,
                    stage, tvFingerEffect, tvFingerEffectTips, virtualStatusBar);
        }
        // Reached only through a break, with id holding the lookup that failed. getResourceName
        // gives the full package:id/name form, so a missing stage yields a message ending in
        // :id/stage.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Binds the included bottom_bar view, whose binding class has no bind method.
     */
    @NonNull
    private static BottomBarBinding bindBottomBar(@NonNull View view) {
        int id;
        // Same scheme as bind, but the lookups run beneath the bar view, so these ids only have to
        // be found inside the bar.
        missingId: {
            id = R.id.pet_buy;
            AppCompatTextView petBuy = ViewBindings.findChildViewById(view, id);
            if (petBuy == null) {
                break missingId;
            }

            id = R.id.pet_close;
            AppCompatTextView petClose = ViewBindings.findChildViewById(view, id);
            if (petClose == null) {
                break missingId;
            }

            id = R.id.pet_open;
            TextView petOpen = ViewBindings.findChildViewById(view, id);
            if (petOpen == null) {
                break missingId;
            }

            id = R.id.pet_price;
            TextView petPrice = ViewBindings.findChildViewById(view, id);
            if (petPrice == null) {
                break missingId;
            }

            id = R.id.pet_settings;
            AppCompatTextView petSettings = ViewBindings.findChildViewById(view, id);
            if (petSettings == null) {
                break missingId;
            }

            id = R.id.ui_buy;
            ConstraintLayout uiBuy = ViewBindings.findChildViewById(view, id);
            if (uiBuy == null) {
                break missingId;
            }

            id = R.id.ui_opened;
            LinearLayout uiOpened = ViewBindings.findChildViewById(view, id);
            if (uiOpened == null) {
                break missingId;
            }

            // The bar's root must be a FrameLayout, or this cast throws ClassCastException even
            // when every child was found.
            return new BottomBarBinding((FrameLayout) view,
                    petBuy, petClose, petOpen, petPrice, petSettings, uiBuy, uiOpened);
        }
        // Reports a missing bar child in the same words as bind, so the message alone does not
        // tell whether the id belongs to the bar or to the page.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
