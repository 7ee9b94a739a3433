/*
 * Gives typed access to the activity_pets_detail view tree, rooted at a FrameLayout. It holds
 * plain views such as the back button, the two RecyclerView grids, the scroll view and the bottom
 * ViewFlipper, plus three nested bindings for included sub-layouts. Either inflate overload builds
 * the tree and passes its root to bind. bind looks the children up by id in declaration order; for
 * an included layout it first finds the include's root, then hands that view to the nested
 * binding's own bind. If any lookup returns null, a NullPointerException naming that id is thrown
 * and no binding is made.
 */
package com.renretro.beautify.collection.pets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renretro.beautify.collection.pets.R;

/**
 * Binding for the activity_pets_detail layout.
 */
public final class ActivityPetsDetailBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout bottomWrapper;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final RecyclerView gridHeaderPortrait;

    @NonNull
    public final RecyclerView gridWallpaper;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Nested binding for the title_bar include; its views are reached through this field rather
     * than as direct fields here.
     */
    @NonNull
    public final PetsDetailTitleBarBinding titleBar;

    @NonNull
    public final ViewBuyPetsBinding viewBuyPets;

    @NonNull
    public final ViewCloseSettingBinding viewCloseSetting;

    @NonNull
    public final ViewFlipper vsBottom;

    /**
     * Private, so every instance is the result of a complete bind pass.
     */
    private ActivityPetsDetailBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout bottomWrapper,
            @NonNull ImageView btnBack,
            @NonNull RecyclerView gridHeaderPortrait,
            @NonNull RecyclerView gridWallpaper,
            @NonNull NestedScrollView scrollView,
            @NonNull PetsDetailTitleBarBinding titleBar,
            @NonNull ViewBuyPetsBinding viewBuyPets,
            @NonNull ViewCloseSettingBinding viewCloseSetting,
            @NonNull ViewFlipper vsBottom) {
        this.rootView = rootView;
        this.bottomWrapper = bottomWrapper;
        this.btnBack = btnBack;
        this.gridHeaderPortrait = gridHeaderPortrait;
        this.gridWallpaper = gridWallpaper;
        this.scrollView = scrollView;
        this.titleBar = titleBar;
        this.viewBuyPets = viewBuyPets;
        this.viewCloseSetting = viewCloseSetting;
        this.vsBottom = vsBottom;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPetsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPetsDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so parent only supplies layout params; when attachToParent
        // is true the root is added afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_pets_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPetsDetailBinding bind(@NonNull View rootView) {
        // Each id is set before its lookup, so a failed lookup reports that view.
        int id;
        // A break from this block skips the return and reaches the throw, with id naming the
        // lookup that failed; lookups after it are not tried.
        missingId: {
            id = R.id.bottom_wrapper;
            FrameLayout bottomWrapper = ViewBindings.findChildViewById(rootView, id);
            if (bottomWrapper == null) {
                break missingId;
            }

            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.grid_header_portrait;
            RecyclerView gridHeaderPortrait = ViewBindings.findChildViewById(rootView, id);
            if (gridHeaderPortrait == null) {
                break missingId;
            }

            id = R.id.grid_wallpaper;
            RecyclerView gridWallpaper = ViewBindings.findChildViewById(rootView, id);
            if (gridWallpaper == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.title_bar;
            // Found as a plain View because the nested binding, not this one, knows the included
            // layout's root type and children.
            View titleBarView = ViewBindings.findChildViewById(rootView, id);
            if (titleBarView == null) {
                break missingId;
            }
            // Called only after the include root is known to exist, so a missing include is
            // reported by this method with title_bar's id.
            PetsDetailTitleBarBinding titleBar = PetsDetailTitleBarBinding.bind(titleBarView);

            id = R.id.view_buy_pets;
            View viewBuyPetsView = ViewBindings.findChildViewById(rootView, id);
            if (viewBuyPetsView == null) {
                break missingId;
            }
            // Same pattern as titleBar: the include root is checked here before ViewBuyPetsBinding
            // binds its contents.
            ViewBuyPetsBinding viewBuyPets = ViewBuyPetsBinding.bind(viewBuyPetsView);

            id = R.id.view_close_setting;
            View viewCloseSettingView = ViewBindings.findChildViewById(rootView, id);
            if (viewCloseSettingView == null) {
                break missingId;
            }
            ViewCloseSettingBinding viewCloseSetting = ViewCloseSettingBinding.bind(viewCloseSettingView);

            id = R.id.vs_bottom;
            ViewFlipper vsBottom = ViewBindings.findChildViewById(rootView, id);
            if (vsBottom == null) {
                break missingId;
            }

            // The root cast assumes the layout's root is a FrameLayout; any other type throws
            // ClassCastException.
            return new ActivityPetsDetailBinding((FrameLayout) rootView,
                    bottomWrapper, btnBack, gridHeaderPortrait, gridWallpaper, scrollView,
                    titleBar, viewBuyPets, viewCloseSetting, vsBottom);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
