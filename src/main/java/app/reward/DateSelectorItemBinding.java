/*
 * Holds the day, weekday and selector views of one date row under a LinearLayoutCompat root.
 * inflate creates the row and passes it to bind, which looks up day_of_month, selector_tool and
 * weekday_of_month in that order and throws with the resource name of the first missing one.
 * Unlike the confirm bindings, the constructor and the root field are public, so a caller may also
 * build the binding from views it already holds.
 */
package app.reward;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renretro.beautify.collection.pets.R;

/**
 * Binding for the item_myhabit_date_selector layout.
 */
public final class DateSelectorItemBinding implements ViewBinding {
    /**
     * Same view that getRoot returns.
     */
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final TextView dayOfMonth;

    @NonNull
    public final TextView selectorTool;

    @NonNull
    public final TextView weekdayOfMonth;

    /**
     * All four views must be non-null; the root is exposed both here and through getRoot.
     */
    public DateSelectorItemBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull TextView dayOfMonth,
            @NonNull TextView selectorTool,
            @NonNull TextView weekdayOfMonth) {
        this.rootView = rootView;
        this.dayOfMonth = dayOfMonth;
        this.selectorTool = selectorTool;
        this.weekdayOfMonth = weekdayOfMonth;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DateSelectorItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DateSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A parent gives the row its layout params; with attachToParent true it must be non-null,
        // since addView is called on it.
        View root = inflater.inflate(R.layout.item_myhabit_date_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DateSelectorItemBinding bind(@NonNull View rootView) {
        // Each id is set before its lookup, so a failed lookup reports that view.
        int id;
        // A null lookup breaks out here with id still naming it; e.g. a layout lacking
        // selector_tool throws naming that id.
        missingId: {
            id = R.id.day_of_month;
            TextView dayOfMonth = ViewBindings.findChildViewById(rootView, id);
            if (dayOfMonth == null) {
                break missingId;
            }

            id = R.id.selector_tool;
            TextView selectorTool = ViewBindings.findChildViewById(rootView, id);
            if (selectorTool == null) {
                break missingId;
            }

            id = R.id.weekday_of_month;
            TextView weekdayOfMonth = ViewBindings.findChildViewById(rootView, id);
            if (weekdayOfMonth == null) {
                break missingId;
            }

            // bind casts the root to LinearLayoutCompat, so a row whose root has another type
            // throws ClassCastException.
            return new DateSelectorItemBinding((LinearLayoutCompat) rootView,
                    dayOfMonth, selectorTool, weekdayOfMonth);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
