/*
 * Holds the views of the fragment_mine layout. inflate creates the layout and passes its root to
 * bind. bind finds each required child by id in a fixed order and stops at the first one that is
 * missing, throwing a NullPointerException that names that id. The title bar is not a plain view:
 * it is wrapped in its own nested binding. Each field is set once in the constructor, and the
 * binding holds a strong reference to every view it keeps.
 */
package app.dorneren.async;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.reward.TitleBarBinding;
import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.view.RoundImageView;

/**
 * Binding for the fragment_mine layout.
 */
public final class FragmentMineBinding implements ViewBinding {
    /**
     * bind casts the view it receives to FrameLayout, so a layout with any other root type throws
     * ClassCastException there rather than the missing-view error.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * None of the public view fields is ever null once bind returns, because bind throws before it
     * reaches the constructor if any lookup fails.
     */
    @NonNull
    public final RoundImageView banner;

    @NonNull
    public final TextView btnAbout;

    @NonNull
    public final TextView btnBook;

    @NonNull
    public final TextView btnGetPets;

    @NonNull
    public final TextView btnJoinQqGroup;

    @NonNull
    public final TextView btnLocalPetTest;

    /**
     * Unlike the other btn fields, which are TextViews, this one is a ConstraintLayout, so text
     * calls do not apply to it.
     */
    @NonNull
    public final ConstraintLayout btnLogin;

    @NonNull
    public final TextView btnLogout;

    @NonNull
    public final TextView btnOpenDesktop;

    @NonNull
    public final TextView btnPlayInstructions;

    @NonNull
    public final TextView btnPrivacyPolicy;

    @NonNull
    public final TextView btnTest;

    @NonNull
    public final LinearLayout clFunction1;

    @NonNull
    public final ConstraintLayout clMyPets;

    @NonNull
    public final ImageView close;

    @NonNull
    public final FrameLayout flBanner;

    @NonNull
    public final LinearLayout llGetPets;

    @NonNull
    public final TextView logout;

    @NonNull
    public final TextView recharge;

    @NonNull
    public final RecyclerView recyclerviewMyPets;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView subcribeManager;

    /**
     * This is a binding, not a view. TitleBarBinding.bind builds it from the included title_bar
     * view and does its own lookups inside that subtree.
     */
    @NonNull
    public final TitleBarBinding titleBar;

    @NonNull
    public final TextView tvMyPets;

    @NonNull
    public final RoundImageView userAvatar;

    /**
     * Typed as a plain View, so the layout may put any view class under user_avatar_left without
     * bind failing.
     */
    @NonNull
    public final View userAvatarLeft;

    @NonNull
    public final FrameLayout userGold;

    @NonNull
    public final LinearLayout userGoldBalance;

    @NonNull
    public final TextView userGoldCount;

    @NonNull
    public final TextView userName;

    @NonNull
    public final ImageView vipImageTip;

    /**
     * The constructor checks nothing itself. A caller other than bind must pass views that really
     * come from one fragment_mine hierarchy, or the fields will point into different trees.
     */
    public FragmentMineBinding(
            @NonNull FrameLayout rootView,
            @NonNull RoundImageView banner,
            @NonNull TextView btnAbout,
            @NonNull TextView btnBook,
            @NonNull TextView btnGetPets,
            @NonNull TextView btnJoinQqGroup,
            @NonNull TextView btnLocalPetTest,
            @NonNull ConstraintLayout btnLogin,
            @NonNull TextView btnLogout,
            @NonNull TextView btnOpenDesktop,
            @NonNull TextView btnPlayInstructions,
            @NonNull TextView btnPrivacyPolicy,
            @NonNull TextView btnTest,
            @NonNull LinearLayout clFunction1,
            @NonNull ConstraintLayout clMyPets,
            @NonNull ImageView close,
            @NonNull FrameLayout flBanner,
            @NonNull LinearLayout llGetPets,
            @NonNull TextView logout,
            @NonNull TextView recharge,
            @NonNull RecyclerView recyclerviewMyPets,
            @NonNull NestedScrollView scrollView,
            @NonNull TextView subcribeManager,
            @NonNull TitleBarBinding titleBar,
            @NonNull TextView tvMyPets,
            @NonNull RoundImageView userAvatar,
            @NonNull View userAvatarLeft,
            @NonNull FrameLayout userGold,
            @NonNull LinearLayout userGoldBalance,
            @NonNull TextView userGoldCount,
            @NonNull TextView userName,
            @NonNull ImageView vipImageTip) {
        // Plain assignments in declaration order. rootView becomes what getRoot returns, which
        // also narrows the type from View to FrameLayout for callers.
        this.rootView = rootView;
        this.banner = banner;
        this.btnAbout = btnAbout;
        this.btnBook = btnBook;
        this.btnGetPets = btnGetPets;
        this.btnJoinQqGroup = btnJoinQqGroup;
        this.btnLocalPetTest = btnLocalPetTest;
        this.btnLogin = btnLogin;
        this.btnLogout = btnLogout;
        this.btnOpenDesktop = btnOpenDesktop;
        this.btnPlayInstructions = btnPlayInstructions;
        this.btnPrivacyPolicy = btnPrivacyPolicy;
        this.btnTest = btnTest;
        this.clFunction1 = clFunction1;
        this.clMyPets = clMyPets;
        this.close = close;
        this.flBanner = flBanner;
        this.llGetPets = llGetPets;
        this.logout = logout;
        this.recharge = recharge;
        this.recyclerviewMyPets = recyclerviewMyPets;
        this.scrollView = scrollView;
        this.subcribeManager = subcribeManager;
        this.titleBar = titleBar;
        this.tvMyPets = tvMyPets;
        this.userAvatar = userAvatar;
        this.userAvatarLeft = userAvatarLeft;
        this.userGold = userGold;
        this.userGoldBalance = userGoldBalance;
        this.userGoldCount = userGoldCount;
        this.userName = userName;
        this.vipImageTip = vipImageTip;
    }

    /**
     * The return type is narrowed to FrameLayout, matching the cast that bind applies to the root.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_width and layout_height attributes have no container to
     * produce layout params, so the caller must size the view when adding it.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false even when attaching. Attaching inside inflate would
        // return the parent instead of the layout root, and bind must receive the root. The parent
        // is still passed so its layout params are created for the root.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null; a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup searches the descendants of rootView. If btn_about were missing, id would still
     * hold R.id.btn_about at the break, and the exception message would name that id.
     */
    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        // Each id is set before its lookup, so a failed lookup reports that view.
        int id;
        // Breaking out of this labeled block skips the constructor and falls through to the throw,
        // with id still holding the id that failed.
        missingId: {
            id = R.id.banner;
            RoundImageView banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.btn_about;
            // The type is inferred from the assignment target. A view of another class under this
            // id throws ClassCastException at the assignment, not the missing-view error.
            TextView btnAbout = ViewBindings.findChildViewById(rootView, id);
            if (btnAbout == null) {
                break missingId;
            }

            id = R.id.btn_book;
            TextView btnBook = ViewBindings.findChildViewById(rootView, id);
            if (btnBook == null) {
                break missingId;
            }

            id = R.id.btn_get_pets;
            TextView btnGetPets = ViewBindings.findChildViewById(rootView, id);
            if (btnGetPets == null) {
                break missingId;
            }

            id = R.id.btn_join_qq_group;
            TextView btnJoinQqGroup = ViewBindings.findChildViewById(rootView, id);
            if (btnJoinQqGroup == null) {
                break missingId;
            }

            id = R.id.btn_local_pet_test;
            TextView btnLocalPetTest = ViewBindings.findChildViewById(rootView, id);
            if (btnLocalPetTest == null) {
                break missingId;
            }

            id = R.id.btn_login;
            // The same inferred cast applies here: a view under btn_login that is not a
            // ConstraintLayout fails at this assignment.
            ConstraintLayout btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.btn_logout;
            TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
            if (btnLogout == null) {
                break missingId;
            }

            id = R.id.btn_open_desktop;
            TextView btnOpenDesktop = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenDesktop == null) {
                break missingId;
            }

            id = R.id.btn_play_instructions;
            TextView btnPlayInstructions = ViewBindings.findChildViewById(rootView, id);
            if (btnPlayInstructions == null) {
                break missingId;
            }

            id = R.id.btn_privacy_policy;
            TextView btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (btnPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.btn_test;
            TextView btnTest = ViewBindings.findChildViewById(rootView, id);
            if (btnTest == null) {
                break missingId;
            }

            id = R.id.cl_function1;
            LinearLayout clFunction1 = ViewBindings.findChildViewById(rootView, id);
            if (clFunction1 == null) {
                break missingId;
            }

            id = R.id.cl_my_pets;
            ConstraintLayout clMyPets = ViewBindings.findChildViewById(rootView, id);
            if (clMyPets == null) {
                break missingId;
            }

            id = R.id.close;
            // Lookups follow the order of the constructor's parameters, so when several views are
            // missing, only the first one in this order is reported.
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.fl_banner;
            FrameLayout flBanner = ViewBindings.findChildViewById(rootView, id);
            if (flBanner == null) {
                break missingId;
            }

            id = R.id.ll_get_pets;
            LinearLayout llGetPets = ViewBindings.findChildViewById(rootView, id);
            if (llGetPets == null) {
                break missingId;
            }

            id = R.id.logout;
            TextView logout = ViewBindings.findChildViewById(rootView, id);
            if (logout == null) {
                break missingId;
            }

            id = R.id.recharge;
            TextView recharge = ViewBindings.findChildViewById(rootView, id);
            if (recharge == null) {
                break missingId;
            }

            id = R.id.recyclerview_my_pets;
            // Finding the list only confirms it exists. Its adapter and layout manager are not set
            // here.
            RecyclerView recyclerviewMyPets = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewMyPets == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.subcribe_manager;
            TextView subcribeManager = ViewBindings.findChildViewById(rootView, id);
            if (subcribeManager == null) {
                break missingId;
            }

            id = R.id.title_bar;
            // The view is first checked for presence like the others, and only then wrapped. A
            // failure inside TitleBarBinding.bind comes from that binding, not from this block.
            View titleBarView = ViewBindings.findChildViewById(rootView, id);
            if (titleBarView == null) {
                break missingId;
            }
            TitleBarBinding titleBar = TitleBarBinding.bind(titleBarView);

            id = R.id.tv_my_pets;
            TextView tvMyPets = ViewBindings.findChildViewById(rootView, id);
            if (tvMyPets == null) {
                break missingId;
            }

            id = R.id.user_avatar;
            RoundImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
            if (userAvatar == null) {
                break missingId;
            }

            id = R.id.user_avatar_left;
            // Assigned to a plain View, so no cast can fail for this id.
            View userAvatarLeft = ViewBindings.findChildViewById(rootView, id);
            if (userAvatarLeft == null) {
                break missingId;
            }

            id = R.id.user_gold;
            FrameLayout userGold = ViewBindings.findChildViewById(rootView, id);
            if (userGold == null) {
                break missingId;
            }

            id = R.id.user_gold_balance;
            LinearLayout userGoldBalance = ViewBindings.findChildViewById(rootView, id);
            if (userGoldBalance == null) {
                break missingId;
            }

            id = R.id.user_gold_count;
            TextView userGoldCount = ViewBindings.findChildViewById(rootView, id);
            if (userGoldCount == null) {
                break missingId;
            }

            id = R.id.user_name;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            id = R.id.vip_image_tip;
            // This is the last lookup. Control reaches the constructor below only when every
            // required view has been found.
            ImageView vipImageTip = ViewBindings.findChildViewById(rootView, id);
            if (vipImageTip == null) {
                break missingId;
            }

            // The root is cast without a check. The field order here must match the constructor's
            // parameter order, since most of the arguments share types.
            return new FragmentMineBinding((FrameLayout) rootView,
                    banner, btnAbout, btnBook, btnGetPets, btnJoinQqGroup, btnLocalPetTest,
                    btnLogin, btnLogout, btnOpenDesktop, btnPlayInstructions, btnPrivacyPolicy,
                    btnTest, clFunction1, clMyPets, close, flBanner, llGetPets, logout, recharge,
                    recyclerviewMyPets, scrollView, subcribeManager, titleBar, tvMyPets,
                    userAvatar, userAvatarLeft, userGold, userGoldBalance, userGoldCount, userName,
                    vipImageTip);
        }
        // getResourceName returns the package, type and entry of the id, such as id/btn_about
        // after the package name. The message therefore names the missing view in layout terms.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
