/*
 * Binds the memorial edit screen. inflate loads activity_edit_memorial, and bind looks up three
 * child views by id, stopping at the first missing one and naming its resource in the error. The
 * title input comes from event_content, dateText from event_time and daysText from event_title;
 * countdownText is the same view as daysText.
 */
package app.dorneren.async;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
public final class EditMemorialDayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText titleInput;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView daysText;

    @NonNull
    public final TextView countdownText;

    private EditMemorialDayBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull EditText titleInput,
            @NonNull TextView dateText,
            @NonNull TextView daysText) {
        this.rootView = rootView;
        this.titleInput = titleInput;
        this.dateText = dateText;
        this.daysText = daysText;
        // Both fields point at the event_title TextView, so text set through countdownText
        // replaces what daysText shows, and the other way round.
        this.countdownText = daysText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditMemorialDayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditMemorialDayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the view takes the parent's layout params without being
        // attached; addView below attaches it only on request.
        View root = inflater.inflate(R.layout.activity_edit_memorial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditMemorialDayBinding bind(@NonNull View rootView) {
        // Each id is set before its lookup, so a failed lookup reports that view.
        int id;
        // Each failed lookup breaks out of this block with id still set to the view just tried.
        // For example, a missing event_time leaves R.id.event_time for the error message below.
        missingId: {
            id = R.id.event_content;
            EditText titleInput = ViewBindings.findChildViewById(rootView, id);
            if (titleInput == null) {
                break missingId;
            }

            id = R.id.event_time;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.event_title;
            TextView daysText = ViewBindings.findChildViewById(rootView, id);
            if (daysText == null) {
                break missingId;
            }

            // The layout's root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new EditMemorialDayBinding((ConstraintLayout) rootView,
                    titleInput, dateText, daysText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
