/*
 * Gives typed access to the fragment_pets layout, whose CoordinatorLayout root holds an
 * AppBarLayout, a TabLayout, a ViewPager2 and an included header. The header is wrapped as a
 * nested PetsHeaderBinding. The inflate overloads end in bind, which resolves appbar_layout,
 * pets_header, tab_pets_channel and vp_pets in that order and builds the nested header binding as
 * soon as its view is found. The instance is built only after all four lookups succeed.
 */
package com.renretro.dorneren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import app.reward.PetsHeaderBinding;
import com.renretro.beautify.collection.pets.R;

/**
 * Binding for the fragment_pets layout.
 */
public final class FragmentPetsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbarLayout;

    /**
     * A binding object, not a view; it wraps the view found under pets_header.
     */
    @NonNull
    public final PetsHeaderBinding petsHeader;

    @NonNull
    public final TabLayout tabPetsChannel;

    @NonNull
    public final ViewPager2 vpPets;

    /**
     * Public, so callers can also build an instance from views they supply instead of going
     * through bind.
     */
    public FragmentPetsBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appbarLayout,
            @NonNull PetsHeaderBinding petsHeader,
            @NonNull TabLayout tabPetsChannel,
            @NonNull ViewPager2 vpPets) {
        this.rootView = rootView;
        this.appbarLayout = appbarLayout;
        this.petsHeader = petsHeader;
        this.tabPetsChannel = tabPetsChannel;
        this.vpPets = vpPets;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPetsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a container; the root stays unattached and gets no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPetsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the CoordinatorLayout root itself, which bind casts; a parent
        // only provides layout params.
        View root = inflater.inflate(R.layout.fragment_pets, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPetsBinding bind(@NonNull View rootView) {
        // Each id is set before its lookup, so a failed lookup reports that view.
        int id;
        missingId: {
            id = R.id.appbar_layout;
            AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appbarLayout == null) {
                break missingId;
            }

            id = R.id.pets_header;
            // The included header is found as a plain View by its id in this layout, then passed
            // to PetsHeaderBinding.bind.
            View petsHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (petsHeaderView == null) {
                break missingId;
            }
            PetsHeaderBinding petsHeader = PetsHeaderBinding.bind(petsHeaderView);

            id = R.id.tab_pets_channel;
            TabLayout tabPetsChannel = ViewBindings.findChildViewById(rootView, id);
            if (tabPetsChannel == null) {
                break missingId;
            }

            id = R.id.vp_pets;
            ViewPager2 vpPets = ViewBindings.findChildViewById(rootView, id);
            if (vpPets == null) {
                break missingId;
            }

            // Needs the root to be a CoordinatorLayout, or the cast throws ClassCastException.
            return new FragmentPetsBinding((CoordinatorLayout) rootView,
                    appbarLayout, petsHeader, tabPetsChannel, vpPets);
        }
        // id names the first absent view; if tab_pets_channel is missing, vp_pets is never
        // searched and tab_pets_channel is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
