package app.dorneren.async;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of an expandable list header. The layout is passed in (layout_todo_header_pending or
 * layout_todo_header_completed); its root is a TextView that is also the title.
 */
public final class ExpandableHeaderBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final TextView titleView;

    public ExpandableHeaderBinding(@LayoutRes int layoutRes, @NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        this.root = view;
        // The cast throws ClassCastException if the header layout's root is not a TextView.
        this.titleView = (TextView) view;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
