/*
 * Binds one punch record row of the habit calendar: a title, a time and a feel text under a
 * ConstraintLayout root. bind checks five child ids in order and throws a NullPointerException
 * that names the first one missing. Two of those ids are checked but kept in no field.
 */
package app.reward;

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
 * Binding for the item_habit_calendar_punch_recode layout.
 */
public final class PunchRecordBinding implements ViewBinding {
    /**
     * Named root here, not rootView as in the constructor; getRoot returns this field.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView feelText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView titleText;

    /**
     * Public, so callers can build a binding from views they already hold; the two
     * time_punch_recode_view arguments are taken but not stored.
     */
    public PunchRecordBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView feelText,
            @NonNull TextView timeText,
            @NonNull TextView timePunchRecodeView1,
            @NonNull TextView timePunchRecodeView2,
            @NonNull TextView titleText) {
        this.root = rootView;
        this.feelText = feelText;
        this.timeText = timeText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PunchRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PunchRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind gets the row's root; when attachToParent is true
        // it is added afterwards, and the parent must then be non-null.
        View root = inflater.inflate(R.layout.item_habit_calendar_punch_recode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PunchRecordBinding bind(@NonNull View rootView) {
        // Each id is set before its lookup, so a failed lookup reports that view.
        int id;
        // A missing id breaks out of this block, which skips the constructor call and reaches the
        // throw with id set to the view that was not found.
        missingId: {
            id = R.id.feel_punch_recode;
            TextView feelText = ViewBindings.findChildViewById(rootView, id);
            if (feelText == null) {
                break missingId;
            }

            id = R.id.time_punch_recode;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            // time_punch_recode_view1 and view2 must both exist for bind to succeed, although the
            // binding gives no access to them.
            id = R.id.time_punch_recode_view1;
            TextView timePunchRecodeView1 = ViewBindings.findChildViewById(rootView, id);
            if (timePunchRecodeView1 == null) {
                break missingId;
            }

            id = R.id.time_punch_recode_view2;
            TextView timePunchRecodeView2 = ViewBindings.findChildViewById(rootView, id);
            if (timePunchRecodeView2 == null) {
                break missingId;
            }

            id = R.id.title_punch_recode;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the row's root is not a ConstraintLayout.
            return new PunchRecordBinding((ConstraintLayout) rootView,
                    feelText, timeText, timePunchRecodeView1, timePunchRecodeView2, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
