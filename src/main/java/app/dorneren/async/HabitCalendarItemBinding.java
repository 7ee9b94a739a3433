/*
 * Wraps an item_week_month_habit row whose root view is itself the day cell: bind looks up nothing
 * and stores the same view as both root and dayView, so it never throws for a missing child.
 */
package app.dorneren.async;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renretro.beautify.collection.pets.R;

/**
 * Binding for the item_week_month_habit layout.
 */
public final class HabitCalendarItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final View dayView;

    private HabitCalendarItemBinding(@NonNull View rootView, @NonNull View dayView) {
        this.rootView = rootView;
        this.dayView = dayView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static HabitCalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HabitCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the root is attached below when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_week_month_habit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HabitCalendarItemBinding bind(@NonNull View rootView) {
        // Any View is accepted, with no cast and no id check.
        return new HabitCalendarItemBinding(rootView, rootView);
    }
}
