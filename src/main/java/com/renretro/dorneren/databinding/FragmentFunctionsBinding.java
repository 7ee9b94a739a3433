/*
 * Gives typed access to the views of the fragment_functions layout, whose root is a
 * NestedScrollView. The views are an image, several ConstraintLayout entries, a LinearLayout,
 * plain views and a Guideline. The inflate overloads both finish in bind, which looks up eleven
 * ids in a fixed order. It builds the instance only when each one is found, passing the views to
 * the constructor in the order of its parameters.
 */
package com.renretro.dorneren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renretro.beautify.collection.pets.R;

/**
 * Binding for the fragment_functions layout.
 */
public final class FragmentFunctionsBinding implements ViewBinding {
    /**
     * A NestedScrollView root, so getRoot returns that type and bind casts to it.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ImageView bot;

    @NonNull
    public final View center;

    @NonNull
    public final ConstraintLayout drinkWater;

    @NonNull
    public final ConstraintLayout feeling;

    @NonNull
    public final ConstraintLayout habit;

    @NonNull
    public final LinearLayout llItems;

    @NonNull
    public final ConstraintLayout memorialDay;

    @NonNull
    public final ConstraintLayout pomodoroTimer;

    @NonNull
    public final ConstraintLayout todoList;

    /**
     * A ConstraintLayout Guideline, which is itself a View and so can be found by id like the
     * others.
     */
    @NonNull
    public final Guideline virtualStatusBar;

    /**
     * Public, so an instance can also be built directly from views that bind never checked; the
     * annotations declare every argument non-null.
     */
    public FragmentFunctionsBinding(
            @NonNull NestedScrollView rootView,
            @NonNull ImageView bot,
            @NonNull View center,
            @NonNull ConstraintLayout drinkWater,
            @NonNull ConstraintLayout feeling,
            @NonNull ConstraintLayout habit,
            @NonNull LinearLayout llItems,
            @NonNull ConstraintLayout memorialDay,
            @NonNull ConstraintLayout pomodoroTimer,
            @NonNull ConstraintLayout todoList,
            @NonNull View top,
            @NonNull Guideline virtualStatusBar) {
        this.rootView = rootView;
        this.bot = bot;
        this.center = center;
        this.drinkWater = drinkWater;
        this.feeling = feeling;
        this.habit = habit;
        this.llItems = llItems;
        this.memorialDay = memorialDay;
        this.pomodoroTimer = pomodoroTimer;
        this.todoList = todoList;
        this.virtualStatusBar = virtualStatusBar;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFunctionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no container: the root is unattached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFunctionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the NestedScrollView root itself rather than
        // the parent, so bind receives the right view to cast.
        View root = inflater.inflate(R.layout.fragment_functions, parent, false);
        // A true attachToParent needs a non-null parent, as addView is invoked on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFunctionsBinding bind(@NonNull View rootView) {
        // Each id is set before its lookup, so a failed lookup reports that view.
        int id;
        missingId: {
            id = R.id.bot;
            ImageView bot = ViewBindings.findChildViewById(rootView, id);
            if (bot == null) {
                break missingId;
            }

            id = R.id.center;
            // Typed as plain View, so whatever class carries center passes the lookup. The typed
            // lookups, such as drink_water, instead throw ClassCastException on a view of another
            // class.
            View center = ViewBindings.findChildViewById(rootView, id);
            if (center == null) {
                break missingId;
            }

            id = R.id.drink_water;
            ConstraintLayout drinkWater = ViewBindings.findChildViewById(rootView, id);
            if (drinkWater == null) {
                break missingId;
            }

            id = R.id.feeling;
            ConstraintLayout feeling = ViewBindings.findChildViewById(rootView, id);
            if (feeling == null) {
                break missingId;
            }

            id = R.id.habit;
            ConstraintLayout habit = ViewBindings.findChildViewById(rootView, id);
            if (habit == null) {
                break missingId;
            }

            id = R.id.ll_items;
            LinearLayout llItems = ViewBindings.findChildViewById(rootView, id);
            if (llItems == null) {
                break missingId;
            }

            id = R.id.memorial_day;
            ConstraintLayout memorialDay = ViewBindings.findChildViewById(rootView, id);
            if (memorialDay == null) {
                break missingId;
            }

            id = R.id.pomodoro_timer;
            ConstraintLayout pomodoroTimer = ViewBindings.findChildViewById(rootView, id);
            if (pomodoroTimer == null) {
                break missingId;
            }

            id = R.id.todo_list;
            ConstraintLayout todoList = ViewBindings.findChildViewById(rootView, id);
            if (todoList == null) {
                break missingId;
            }

            // top must be present too; a missing top breaks out here before virtual_status_bar is
            // searched.
            id = R.id.top;
            View top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }

            id = R.id.virtual_status_bar;
            Guideline virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (virtualStatusBar == null) {
                break missingId;
            }

            // Throws ClassCastException unless the layout's root is a NestedScrollView.
            return new FragmentFunctionsBinding((NestedScrollView) rootView,
                    bot, center, drinkWater, feeling, habit, llItems, memorialDay, pomodoroTimer,
                    todoList, top, virtualStatusBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
