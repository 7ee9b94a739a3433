/*
 * Holds direct references to the views of a calendar panel layout, including a
 * MaterialCalendarView, a RecyclerView and nested header and footer bindings, so callers reach
 * each view without looking it up by id.
 */
package app.reward;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public final class CalendarPanelBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final MaterialCalendarView calendarView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView title;

    @NonNull
    public final View divider;

    @NonNull
    public final CalendarHeaderBinding header;

    @NonNull
    public final CalendarFooterBinding footer;

    public CalendarPanelBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView,
            @NonNull MaterialCalendarView materialCalendarView, @NonNull RecyclerView recyclerView,
            @NonNull TextView textView, @NonNull View view, @NonNull CalendarHeaderBinding calendarHeaderBinding,
            @NonNull CalendarFooterBinding calendarFooterBinding) {
        this.root = constraintLayout;
        this.icon = imageView;
        this.calendarView = materialCalendarView;
        this.recyclerView = recyclerView;
        this.title = textView;
        this.divider = view;
        this.header = calendarHeaderBinding;
        this.footer = calendarFooterBinding;
    }

    /**
     * Returns the ConstraintLayout passed first to the constructor, the outermost view of the
     * panel, which is what gets attached to a parent.
     */
    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
