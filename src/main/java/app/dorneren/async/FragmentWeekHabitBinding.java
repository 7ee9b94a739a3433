/*
 * Turns the fragment_week_habit layout into a typed holder of its views. The inflate overloads
 * create the view tree and hand its root to bind. bind resolves twelve required children by id in
 * a fixed order, then either builds the binding or throws with the first missing id's resource
 * name. Six child views plus the root are exposed to callers.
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
 * Binding for the fragment_week_habit layout.
 */
public final class FragmentWeekHabitBinding implements ViewBinding {
    /**
     * The layout's top view, stored after bind's cast to ConstraintLayout and returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView habitList;

    @NonNull
    public final ImageView noContentIcon;

    @NonNull
    public final TextView tvLeft;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final ImageView weekBtNext;

    @NonNull
    public final ImageView weekBtPre;

    /**
     * Takes twelve child views but keeps only six as fields. Views such as content or top_switch
     * must still exist, because bind stops with an exception before construction when any of them
     * is missing.
     */
    public FragmentWeekHabitBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull NestedScrollView content,
            @NonNull RecyclerView habitList,
            @NonNull LinearLayout item1,
            @NonNull LinearLayout item2,
            @NonNull ImageView noContentIcon,
            @NonNull View titleBarLine,
            @NonNull View titleBarLine2,
            @NonNull LinearLayoutCompat topSwitch,
            @NonNull TextView tvLeft,
            @NonNull TextView tvRight,
            @NonNull ImageView weekBtNext,
            @NonNull ImageView weekBtPre) {
        this.rootView = rootView;
        this.habitList = habitList;
        this.noContentIcon = noContentIcon;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
        this.weekBtNext = weekBtNext;
        this.weekBtPre = weekBtPre;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWeekHabitBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWeekHabitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; the parent is used only for layout params.
        View root = inflater.inflate(R.layout.fragment_week_habit, parent, false);
        // A true attachToParent with a null parent fails at addView, so callers that attach must
        // supply a container.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires a ConstraintLayout root, because of the cast in the return, and requires all twelve
     * ids to be found; the first missing one in the order decides the message.
     */
    @NonNull
    public static FragmentWeekHabitBinding bind(@NonNull View rootView) {
        // Each id is set before its lookup, so a failed lookup reports that view.
        int id;
        // Any failed lookup jumps past the return to the throw, with id left holding the value
        // that failed.
        missingId: {
            id = R.id.content;
            NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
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

            id = R.id.no_content_icon;
            ImageView noContentIcon = ViewBindings.findChildViewById(rootView, id);
            if (noContentIcon == null) {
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

            id = R.id.tv_left;
            TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvLeft == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.week_bt_next;
            ImageView weekBtNext = ViewBindings.findChildViewById(rootView, id);
            if (weekBtNext == null) {
                break missingId;
            }

            id = R.id.week_bt_pre;
            ImageView weekBtPre = ViewBindings.findChildViewById(rootView, id);
            if (weekBtPre == null) {
                break missingId;
            }

            // Reached only after all twelve lookups returned non-null; the ConstraintLayout cast
            // of rootView is checked at this point.
            return new FragmentWeekHabitBinding((ConstraintLayout) rootView,
                    content, habitList, item1, item2, noContentIcon, titleBarLine, titleBarLine2,
                    topSwitch, tvLeft, tvRight, weekBtNext, weekBtPre);
        }
        // Example: content through top_switch are found but tv_left is absent, so id holds
        // R.id.tv_left and that name is reported; tv_right and the week buttons are not checked in
        // that call.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
