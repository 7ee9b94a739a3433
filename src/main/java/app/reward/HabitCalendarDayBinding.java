/*
 * View binding for the week and month habit item layout. The layout's root is the only view it
 * exposes. inflate() builds the view and can optionally attach it to a parent. Both view fields
 * end up holding that same root.
 */
package app.reward;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renretro.beautify.collection.pets.R;

import java.util.Objects;

public final class HabitCalendarDayBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final View containerView;

    public HabitCalendarDayBinding(@NonNull View view, @NonNull View view2) {
        this.rootView = view;
        this.containerView = view2;
    }

    @NonNull
    public static HabitCalendarDayBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates with attachToRoot set to false, so the parent supplies only layout parameters.
        // Attaching is then done by hand below.
        View inflate = layoutInflater.inflate(R.layout.item_week_month_habit, viewGroup, false);
        // When z is true the parent must not be null, or addView throws a NullPointerException.
        if (z) {
            viewGroup.addView(inflate);
        }
        Objects.requireNonNull(inflate, "rootView");
        return new HabitCalendarDayBinding(inflate, inflate);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
