/*
 * Gives typed access to the three text views of the activity_tomato_clock layout and to its
 * ConstraintLayout root. Both inflate overloads end in bind, which can also be handed a tree that
 * is already inflated. bind looks up each child id in a fixed order and constructs the instance
 * only when all three are found, so every field is non-null once an instance exists.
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
 * Binding for the activity_tomato_clock layout.
 */
public final class ActivityTomatoClockBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView countdown;

    @NonNull
    public final TextView timePause;

    @NonNull
    public final TextView timeStop;

    private ActivityTomatoClockBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView countdown,
            @NonNull TextView timePause,
            @NonNull TextView timeStop) {
        this.rootView = rootView;
        this.countdown = countdown;
        this.timePause = timePause;
        this.timeStop = timeStop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTomatoClockBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root gets no container layout params and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTomatoClockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root instead of the parent, and bind
        // needs that root; a parent only lends layout params here.
        View root = inflater.inflate(R.layout.activity_tomato_clock, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTomatoClockBinding bind(@NonNull View rootView) {
        // Each id is set before its lookup, so a failed lookup reports that view.
        int id;
        // Any failed lookup breaks to the error path after this block. If time_pause and time_stop
        // are both absent, the time_pause check breaks first and only that name is reported.
        missingId: {
            id = R.id.countdown;
            TextView countdown = ViewBindings.findChildViewById(rootView, id);
            if (countdown == null) {
                break missingId;
            }

            id = R.id.time_pause;
            TextView timePause = ViewBindings.findChildViewById(rootView, id);
            if (timePause == null) {
                break missingId;
            }

            id = R.id.time_stop;
            TextView timeStop = ViewBindings.findChildViewById(rootView, id);
            if (timeStop == null) {
                break missingId;
            }

            return new ActivityTomatoClockBinding((ConstraintLayout) rootView,
                    countdown, timePause, timeStop);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
