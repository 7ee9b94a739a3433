/*
 * Gives typed access to the close image and the two seek bars of the dialog_pets_setting layout,
 * plus its ConstraintLayout root. The inflate overloads funnel into bind, which resolves
 * btn_close, progress_size and progress_transparent in that order. Only then does it call the
 * private constructor, so a returned instance always holds all three views.
 */
package com.renretro.beautify.collection.pets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renretro.beautify.collection.pets.R;

/**
 * Binding for the dialog_pets_setting layout.
 */
public final class DialogPetsSettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final SeekBar progressSize;

    @NonNull
    public final SeekBar progressTransparent;

    private DialogPetsSettingBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView btnClose,
            @NonNull SeekBar progressSize,
            @NonNull SeekBar progressTransparent) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.progressSize = progressSize;
        this.progressTransparent = progressTransparent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPetsSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a container; the result has no layout params from a
        // parent and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPetsSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the dialog's own root, not the parent;
        // attaching, when asked for, is done by addView afterwards.
        View root = inflater.inflate(R.layout.dialog_pets_setting, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPetsSettingBinding bind(@NonNull View rootView) {
        // Each id is set before its lookup, so a failed lookup reports that view.
        int id;
        missingId: {
            id = R.id.btn_close;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.progress_size;
            // findChildViewById is generic, so the SeekBar type is applied at this assignment; a
            // view with this id that is not a SeekBar fails with a ClassCastException rather than
            // a null.
            SeekBar progressSize = ViewBindings.findChildViewById(rootView, id);
            if (progressSize == null) {
                break missingId;
            }

            id = R.id.progress_transparent;
            SeekBar progressTransparent = ViewBindings.findChildViewById(rootView, id);
            if (progressTransparent == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
            return new DialogPetsSettingBinding((ConstraintLayout) rootView,
                    btnClose, progressSize, progressTransparent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
