/*
 * Gives typed access to the btn_pet_close and btn_pets_set text views of the view_close_setting
 * layout and to its LinearLayout root. Both inflate paths end in bind, which checks the two ids in
 * order and calls the private constructor only when both resolve.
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
 * Binding for the view_close_setting layout.
 */
public final class ViewCloseSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnPetClose;

    @NonNull
    public final TextView btnPetsSet;

    private ViewCloseSettingBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView btnPetClose,
            @NonNull TextView btnPetsSet) {
        this.rootView = rootView;
        this.btnPetClose = btnPetClose;
        this.btnPetsSet = btnPetsSet;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCloseSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // No container: the root is neither attached nor given parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCloseSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value as this layout's root so bind can search under it.
        View root = inflater.inflate(R.layout.view_close_setting, parent, false);
        // Needs a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCloseSettingBinding bind(@NonNull View rootView) {
        // Each id is set before its lookup, so a failed lookup reports that view.
        int id;
        // A missing btn_pet_close breaks out before btn_pets_set is searched, so at most one id is
        // reported.
        missingId: {
            id = R.id.btn_pet_close;
            TextView btnPetClose = ViewBindings.findChildViewById(rootView, id);
            if (btnPetClose == null) {
                break missingId;
            }

            id = R.id.btn_pets_set;
            TextView btnPetsSet = ViewBindings.findChildViewById(rootView, id);
            if (btnPetsSet == null) {
                break missingId;
            }

            return new ViewCloseSettingBinding((LinearLayout) rootView, btnPetClose, btnPetsSet);
        }
        // Converts the failed id to its package:id/name form for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
