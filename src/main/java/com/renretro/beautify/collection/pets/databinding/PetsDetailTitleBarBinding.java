/*
 * Gives typed access to the return icon, a Space, the title text and a plain view in the
 * pets_detail_title_bar layout, plus its ConstraintLayout root. Both inflate overloads delegate to
 * bind, which looks up iv_return, status_bar, tv_title and view_alpha in that order. The private
 * constructor runs only after all four are found, so no field is null on a built instance.
 */
package com.renretro.beautify.collection.pets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renretro.beautify.collection.pets.R;

/**
 * Binding for the pets_detail_title_bar layout.
 */
public final class PetsDetailTitleBarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivReturn;

    @NonNull
    public final Space statusBar;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed as plain View, so whatever widget carries view_alpha satisfies the lookup.
     */
    @NonNull
    public final View viewAlpha;

    private PetsDetailTitleBarBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView ivReturn,
            @NonNull Space statusBar,
            @NonNull TextView tvTitle,
            @NonNull View viewAlpha) {
        this.rootView = rootView;
        this.ivReturn = ivReturn;
        this.statusBar = statusBar;
        this.tvTitle = tvTitle;
        this.viewAlpha = viewAlpha;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PetsDetailTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PetsDetailTitleBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeping attachToRoot false makes inflate return this layout's root; a supplied parent
        // only shapes its layout params.
        View root = inflater.inflate(R.layout.pets_detail_title_bar, parent, false);
        // parent must be non-null when attachToParent is true, as addView is called on it
        // unchecked.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PetsDetailTitleBarBinding bind(@NonNull View rootView) {
        // Each id is set before its lookup, so a failed lookup reports that view.
        int id;
        missingId: {
            id = R.id.iv_return;
            ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
            if (ivReturn == null) {
                break missingId;
            }

            id = R.id.status_bar;
            // The generic result is cast to Space on assignment, so a status_bar view of another
            // class throws ClassCastException instead of reaching the null check.
            Space statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_alpha;
            View viewAlpha = ViewBindings.findChildViewById(rootView, id);
            if (viewAlpha == null) {
                break missingId;
            }

            return new PetsDetailTitleBarBinding((ConstraintLayout) rootView,
                    ivReturn, statusBar, tvTitle, viewAlpha);
        }
        // Reached only through a break, with id holding the first id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
