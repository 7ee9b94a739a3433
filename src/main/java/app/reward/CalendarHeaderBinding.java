/*
 * Holds the inflated calendar_header layout as a ViewBinding around its FrameLayout root. Every
 * inflate path ends in bind, which rejects a null view and casts it to FrameLayout.
 */
package app.reward;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renretro.beautify.collection.pets.R;

/**
 * Binding for the calendar_header layout.
 */
public final class CalendarHeaderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private CalendarHeaderBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CalendarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalendarHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the root take that parent's layout params without
        // being added yet.
        View root = inflater.inflate(R.layout.calendar_header, parent, false);
        if (attachToParent) {
            // Here parent must not be null, or this line throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalendarHeaderBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the root is some other view type.
        return new CalendarHeaderBinding((FrameLayout) rootView);
    }
}
