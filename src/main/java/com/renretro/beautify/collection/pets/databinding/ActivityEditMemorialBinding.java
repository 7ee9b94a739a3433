/*
 * Gives typed access to the activity_edit_memorial view tree: its root ConstraintLayout, the back
 * and save controls, the event title and time text views, the time row's LinearLayout and the
 * content EditText. Either inflate overload inflates the layout and passes its root to bind. bind
 * resolves the six views by id in declaration order and constructs the binding only when every one
 * is present. The first missing id ends the search and is reported in a NullPointerException. The
 * private constructor means each instance has passed those lookups.
 */
package com.renretro.beautify.collection.pets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renretro.beautify.collection.pets.R;

/**
 * Binding for the activity_edit_memorial layout.
 */
public final class ActivityEditMemorialBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final EditText eventContent;

    @NonNull
    public final TextView eventTime;

    @NonNull
    public final LinearLayout eventTimeContent;

    @NonNull
    public final TextView eventTitle;

    @NonNull
    public final TextView save;

    private ActivityEditMemorialBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView back,
            @NonNull EditText eventContent,
            @NonNull TextView eventTime,
            @NonNull LinearLayout eventTimeContent,
            @NonNull TextView eventTitle,
            @NonNull TextView save) {
        this.rootView = rootView;
        this.back = back;
        this.eventContent = eventContent;
        this.eventTime = eventTime;
        this.eventTimeContent = eventTimeContent;
        this.eventTitle = eventTitle;
        this.save = save;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditMemorialBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attachment, so the returned root is not
        // yet in any hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditMemorialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only supplies layout params here; attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.activity_edit_memorial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditMemorialBinding bind(@NonNull View rootView) {
        // Each id is set before its lookup, so a failed lookup reports that view.
        int id;
        // The labeled block works like a jump: break leaves the lookups and lands on the throw,
        // while a full pass returns from inside the block.
        missingId: {
            id = R.id.back;
            // ViewBindings.findChildViewById searches the descendants of rootView, not rootView
            // itself.
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.event_content;
            EditText eventContent = ViewBindings.findChildViewById(rootView, id);
            if (eventContent == null) {
                break missingId;
            }

            id = R.id.event_time;
            TextView eventTime = ViewBindings.findChildViewById(rootView, id);
            if (eventTime == null) {
                break missingId;
            }

            id = R.id.event_time_content;
            LinearLayout eventTimeContent = ViewBindings.findChildViewById(rootView, id);
            if (eventTimeContent == null) {
                break missingId;
            }

            id = R.id.event_title;
            TextView eventTitle = ViewBindings.findChildViewById(rootView, id);
            if (eventTitle == null) {
                break missingId;
            }

            id = R.id.save;
            TextView save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }

            // Reached only if all six lookups found their view; a root that is not a
            // ConstraintLayout fails this cast.
            return new ActivityEditMemorialBinding((ConstraintLayout) rootView,
                    back, eventContent, eventTime, eventTimeContent, eventTitle, save);
        }
        // Turns the numeric id into its package:type/name resource name, so the message names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
