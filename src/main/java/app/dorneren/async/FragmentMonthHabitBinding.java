/*
 * Turns the fragment_month_habit layout into a typed holder of its views. The inflate overloads
 * build the view tree from the layout resource and pass its root to bind. bind looks up each
 * required child by id in a fixed order. It then either builds the binding or throws, naming the
 * first id it could not find. Callers reach the exposed views through the public fields and the
 * top view through getRoot.
 */
package app.dorneren.async;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renretro.beautify.collection.pets.R;

/**
 * Binding for the fragment_month_habit layout.
 */
public final class FragmentMonthHabitBinding implements ViewBinding {
    /**
     * The layout's top view: the object bind received, cast to ConstraintLayout, and returned by
     * getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout item1;

    @NonNull
    public final LinearLayout item2;

    @NonNull
    public final RecyclerView habitList;

    @NonNull
    public final TextView midMonth;

    @NonNull
    public final ImageView noContentIcon;

    /**
     * Receives all thirteen looked-up child views but keeps references to only five of them. The
     * rest are still required, because bind throws before this constructor runs if any of them is
     * missing.
     */
    public FragmentMonthHabitBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull NestedScrollView content,
            @NonNull TextView endMonth,
            @NonNull RecyclerView habitList,
            @NonNull LinearLayout item1,
            @NonNull LinearLayout item2,
            @NonNull TextView midMonth,
            @NonNull ImageView monthNext,
            @NonNull ImageView monthPre,
            @NonNull ImageView noContentIcon,
            @NonNull TextView switchMonth,
            @NonNull View titleBarLine,
            @NonNull View titleBarLine2,
            @NonNull LinearLayoutCompat topSwitch) {
        this.rootView = rootView;
        this.item1 = item1;
        this.item2 = item2;
        this.habitList = habitList;
        this.midMonth = midMonth;
        this.noContentIcon = noContentIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root gets no layout params from a container and stays detached
     * until the caller adds it somewhere.
     */
    @NonNull
    public static FragmentMonthHabitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMonthHabitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attaching is always left to the explicit addView below.
        View root = inflater.inflate(R.layout.fragment_month_habit, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires rootView to be a ConstraintLayout, since the result is built with a cast, and
     * requires all thirteen ids to resolve.
     */
    @NonNull
    public static FragmentMonthHabitBinding bind(@NonNull View rootView) {
        // Each id is set before its lookup, so a failed lookup reports that view.
        int id;
        // A failed lookup breaks out of this labeled block and skips the return. Control therefore
        // reaches the throw below only for a missing view, with id still holding the id that
        // failed.
        missingId: {
            id = R.id.content;
            NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.end_month;
            TextView endMonth = ViewBindings.findChildViewById(rootView, id);
            if (endMonth == null) {
                break missingId;
            }

            id = R.id.habit_list;
            RecyclerView habitList = ViewBindings.findChildViewById(rootView, id);
            if (habitList == null) {
                break missingId;
            }

            id = R.id.item1;
            LinearLayout item1 = ViewBindings.findChildViewById(rootView, id);
            if (item1 == null) {
                break missingId;
            }

            id = R.id.item2;
            LinearLayout item2 = ViewBindings.findChildViewById(rootView, id);
            if (item2 == null) {
                break missingId;
            }

            id = R.id.mid_month;
            TextView midMonth = ViewBindings.findChildViewById(rootView, id);
            if (midMonth == null) {
                break missingId;
            }

            id = R.id.month_next;
            ImageView monthNext = ViewBindings.findChildViewById(rootView, id);
            if (monthNext == null) {
                break missingId;
            }

            id = R.id.month_pre;
            ImageView monthPre = ViewBindings.findChildViewById(rootView, id);
            if (monthPre == null) {
                break missingId;
            }

            id = R.id.no_content_icon;
            ImageView noContentIcon = ViewBindings.findChildViewById(rootView, id);
            if (noContentIcon == null) {
                break missingId;
            }

            id = R.id.switch_month;
            TextView switchMonth = ViewBindings.findChildViewById(rootView, id);
            if (switchMonth == null) {
                break missingId;
            }

            id = R.id.title_bar_line;
            View titleBarLine = ViewBindings.findChildViewById(rootView, id);
            if (titleBarLine == null) {
                break missingId;
            }

            id = R.id.title_bar_line2;
            View titleBarLine2 = ViewBindings.findChildViewById(rootView, id);
            if (titleBarLine2 == null) {
                break missingId;
            }

            id = R.id.top_switch;
            LinearLayoutCompat topSwitch = ViewBindings.findChildViewById(rootView, id);
            if (topSwitch == null) {
                break missingId;
            }

            return new FragmentMonthHabitBinding((ConstraintLayout) rootView,
                    content, endMonth, habitList, item1, item2, midMonth, monthNext, monthPre,
                    noContentIcon, switchMonth, titleBarLine, titleBarLine2, topSwitch);
        }
        // Example: content and end_month are found but habit_list is not, so id was last set to
        // R.id.habit_list and that resource name goes into the message. A view missing later in
        // the order is not reported in the same call.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
