/*
 * Gives typed access to the layout_todo_empty layout, whose root is a single TextView. Both
 * inflate overloads end in bind, which only casts the root.
 */
package app.reward;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renretro.beautify.collection.pets.R;

/**
 * Binding for the layout_todo_empty layout.
 */
public final class LayoutTodoEmptyBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * From bind, both arguments are the same view, the layout's root TextView.
     */
    public LayoutTodoEmptyBinding(@NonNull TextView rootView, @NonNull TextView emptyText) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTodoEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTodoEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.layout_todo_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTodoEmptyBinding bind(@NonNull View rootView) {
        // No child lookup is done, so the missing-view error cannot occur; a root that is not a
        // TextView throws ClassCastException.
        return new LayoutTodoEmptyBinding((TextView) rootView, (TextView) rootView);
    }
}
