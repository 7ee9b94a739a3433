/*
 * Holds the views of three layouts in one binding type, and which layout it describes depends on
 * the constructor that built it. The two public constructors take views that their callers looked
 * up for activity_memorial_record and item_myhabit_date_selector. inflate and bind serve only
 * item_week_month_habit, and there the inflated root is also the day view. Fields declared as
 * Object hold views that readers must cast back to their real type.
 */
package app.dorneren.async;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renretro.beautify.collection.pets.R;

/**
 * Binding shared by three layouts: activity_memorial_record (mode 0), item_myhabit_date_selector
 * (mode 5) and item_week_month_habit, which inflate and bind read and whose root is the day view.
 * Each constructor fills the fields of its own layout and leaves the others null.
 */
public final class DateItemBinding implements ViewBinding {
    /**
     * Never null in any form: it is the ConstraintLayout, the LinearLayoutCompat or the inflated
     * view, depending on the constructor.
     */
    @NonNull
    public final View root;

    // activity_memorial_record
    public final Object add;
    public final Object back;
    public final Object rv;

    // item_myhabit_date_selector
    public final Object dayOfMonth;
    public final Object selectorTool;
    public final Object weekdayOfMonth;

    // item_week_month_habit
    public final View dayView;

    /**
     * Fills only the memorial-record fields. add, back and rv are kept as Object, so readers must
     * cast them back to TextView, ImageView and RecyclerView.
     */
    public DateItemBinding(@NonNull ConstraintLayout root, @NonNull TextView add,
            @NonNull ImageView back, @NonNull RecyclerView rv, int mode) {
        this.root = root;
        this.add = add;
        this.back = back;
        this.rv = rv;
        this.dayOfMonth = null;
        this.selectorTool = null;
        this.weekdayOfMonth = null;
        this.dayView = null;
    }

    /**
     * Fills only the date-selector fields. dayOfMonth, selectorTool and weekdayOfMonth are kept as
     * Object and must be cast back to TextView.
     */
    public DateItemBinding(@NonNull LinearLayoutCompat root, @NonNull TextView dayOfMonth,
            @NonNull TextView selectorTool, @NonNull TextView weekdayOfMonth, int mode) {
        this.root = root;
        this.add = null;
        this.back = null;
        this.rv = null;
        this.dayOfMonth = dayOfMonth;
        this.selectorTool = selectorTool;
        this.weekdayOfMonth = weekdayOfMonth;
        this.dayView = null;
    }

    /**
     * Private, so only bind builds this form, and bind passes the same view for both arguments.
     */
    private DateItemBinding(@NonNull View root, @NonNull View dayView) {
        this.root = root;
        this.add = null;
        this.back = null;
        this.rv = null;
        this.dayOfMonth = null;
        this.selectorTool = null;
        this.weekdayOfMonth = null;
        this.dayView = dayView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public static DateItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DateItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Both overloads always inflate this layout. attachToRoot is false, so the view gets the
        // parent's layout params without being added to it; addView below attaches it only when
        // asked.
        View root = inflater.inflate(R.layout.item_week_month_habit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds a view inflated from item_week_month_habit; the root itself is the day view.
     */
    @NonNull
    public static DateItemBinding bind(@NonNull View rootView) {
        // Looks up no children, so this never fails for a missing view; any view is accepted as
        // both root and day view.
        return new DateItemBinding(rootView, rootView);
    }
}
