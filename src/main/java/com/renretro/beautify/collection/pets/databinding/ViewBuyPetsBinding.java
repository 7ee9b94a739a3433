/*
 * Gives typed access to three text views of the view_buy_pets layout and to its LinearLayout root.
 * The inflate overloads hand the new tree to bind, which resolves btn_buy_pets, tv_my_balance and
 * tv_pets_price in that order. It constructs the instance only once all three exist.
 */
package com.renretro.beautify.collection.pets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renretro.beautify.collection.pets.R;

/**
 * Binding for the view_buy_pets layout.
 */
public final class ViewBuyPetsBinding implements ViewBinding {
    /**
     * Typed LinearLayout, unlike the ConstraintLayout roots of the other title and dialog layouts,
     * so getRoot returns that type directly.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnBuyPets;

    @NonNull
    public final TextView tvMyBalance;

    @NonNull
    public final TextView tvPetsPrice;

    private ViewBuyPetsBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView btnBuyPets,
            @NonNull TextView tvMyBalance,
            @NonNull TextView tvPetsPrice) {
        this.rootView = rootView;
        this.btnBuyPets = btnBuyPets;
        this.tvMyBalance = tvMyBalance;
        this.tvPetsPrice = tvPetsPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBuyPetsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a container, so the root is unattached and gets no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBuyPetsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root, never the parent.
        View root = inflater.inflate(R.layout.view_buy_pets, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBuyPetsBinding bind(@NonNull View rootView) {
        // Each id is set before its lookup, so a failed lookup reports that view.
        int id;
        // The first null lookup breaks to the error path. For example, a missing tv_my_balance
        // skips the tv_pets_price lookup and is the name reported.
        missingId: {
            id = R.id.btn_buy_pets;
            TextView btnBuyPets = ViewBindings.findChildViewById(rootView, id);
            if (btnBuyPets == null) {
                break missingId;
            }

            id = R.id.tv_my_balance;
            TextView tvMyBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvMyBalance == null) {
                break missingId;
            }

            id = R.id.tv_pets_price;
            TextView tvPetsPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPetsPrice == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a LinearLayout.
            return new ViewBuyPetsBinding((LinearLayout) rootView,
                    btnBuyPets, tvMyBalance, tvPetsPrice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
