/*
 * Gives typed access to the layout_todo_item row: a FrameLayout root holding a LinearLayout item
 * with a checked mark, a delete image, a title and a repeat-mode text. Both inflate overloads
 * inflate without attaching, add the root to the parent only on request, then call bind. bind
 * looks up the five children in order and throws NullPointerException naming the first one absent,
 * so every field of a returned binding is set.
 */
package app.reward;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renretro.beautify.collection.pets.R;

/**
 * Binding for the layout_todo_item layout.
 */
public final class LayoutTodoItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView checked;

    @NonNull
    public final ImageView delete;

    /**
     * The inner LinearLayout found by the id item; it is a child, not the FrameLayout root.
     */
    @NonNull
    public final LinearLayout item;

    /**
     * Looked up by the id repeat_mode.
     */
    @NonNull
    public final TextView repeatMode;

    @NonNull
    public final TextView title;

    public LayoutTodoItemBinding(
            @NonNull FrameLayout rootView,
            @NonNull ImageView checked,
            @NonNull ImageView delete,
            @NonNull LinearLayout item,
            @NonNull TextView repeatMode,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.checked = checked;
        this.delete = delete;
        this.item = item;
        this.repeatMode = repeatMode;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTodoItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is not attached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTodoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so bind always gets the row root; with attachToParent true, parent must
        // be non-null.
        View root = inflater.inflate(R.layout.layout_todo_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTodoItemBinding bind(@NonNull View rootView) {
        // Each id is set before its lookup, so a failed lookup reports that view.
        int id;
        missingId: {
            id = R.id.checked;
            ImageView checked = ViewBindings.findChildViewById(rootView, id);
            if (checked == null) {
                break missingId;
            }

            id = R.id.delete;
            ImageView delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.item;
            LinearLayout item = ViewBindings.findChildViewById(rootView, id);
            if (item == null) {
                break missingId;
            }

            id = R.id.repeat_mode;
            TextView repeatMode = ViewBindings.findChildViewById(rootView, id);
            if (repeatMode == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
            return new LayoutTodoItemBinding((FrameLayout) rootView,
                    checked, delete, item, repeatMode, title);
        }
        // Reached only through break; id is the first lookup that failed. For example, checked and
        // delete found but item missing gives a message naming item, and repeat_mode and title are
        // never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
