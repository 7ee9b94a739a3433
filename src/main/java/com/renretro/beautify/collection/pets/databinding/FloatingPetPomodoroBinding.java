/*
 * Gives typed access to the count_down and title text views of the floating_pet_pomodoro layout
 * and to its ConstraintLayout root. Inflation by either overload ends in bind, which finds both
 * ids in turn and builds the instance only if neither is missing.
 */
package com.renretro.beautify.collection.pets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renretro.beautify.collection.pets.R;

/**
 * Binding for the floating_pet_pomodoro layout.
 */
public final class FloatingPetPomodoroBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView countDown;

    @NonNull
    public final TextView title;

    private FloatingPetPomodoroBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView countDown,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.countDown = countDown;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FloatingPetPomodoroBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no container, leaving the root unattached and without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FloatingPetPomodoroBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false here the returned view is the layout root itself, which is what bind must
        // receive.
        View root = inflater.inflate(R.layout.floating_pet_pomodoro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FloatingPetPomodoroBinding bind(@NonNull View rootView) {
        // Each id is set before its lookup, so a failed lookup reports that view.
        int id;
        // Each null check breaks out to the error path and skips the constructor; if count_down is
        // missing, title is never looked up.
        missingId: {
            id = R.id.count_down;
            TextView countDown = ViewBindings.findChildViewById(rootView, id);
            if (countDown == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new FloatingPetPomodoroBinding((ConstraintLayout) rootView, countDown, title);
        }
        // getResourceName maps the failed id to its package:id/name string, which is appended to
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
