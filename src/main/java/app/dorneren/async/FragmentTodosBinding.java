/*
 * Binds the fragment_todos layout, whose three required children include an included title bar
 * that is wrapped in its own binding. inflate creates the view tree and bind resolves each id in
 * order. bind throws with the first missing id's resource name, or returns a binding exposing all
 * three.
 */
package app.dorneren.async;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.reward.TitleBarBinding;
import com.renretro.beautify.collection.pets.R;

/**
 * Binding for the fragment_todos layout.
 */
public final class FragmentTodosBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView addTodo;

    @NonNull
    public final RecyclerView recycler;

    /**
     * A nested binding built by TitleBarBinding.bind from the view with id title_bar, so title bar
     * children are reached through it rather than through this class.
     */
    @NonNull
    public final TitleBarBinding titleBar;

    public FragmentTodosBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView addTodo,
            @NonNull RecyclerView recycler,
            @NonNull TitleBarBinding titleBar) {
        this.rootView = rootView;
        this.addTodo = addTodo;
        this.recycler = recycler;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTodosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTodosBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_todos, parent, false);
        // When attaching, parent must be non-null, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTodosBinding bind(@NonNull View rootView) {
        // Each id is set before its lookup, so a failed lookup reports that view.
        int id;
        missingId: {
            id = R.id.add_todo;
            TextView addTodo = ViewBindings.findChildViewById(rootView, id);
            if (addTodo == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.title_bar;
            // Fetched as a plain View so it can be handed to TitleBarBinding.bind. Only a null
            // here leads to the missing-id throw; anything thrown by the nested bind passes
            // straight out of this method.
            View titleBarView = ViewBindings.findChildViewById(rootView, id);
            if (titleBarView == null) {
                break missingId;
            }
            TitleBarBinding titleBar = TitleBarBinding.bind(titleBarView);

            return new FragmentTodosBinding((ConstraintLayout) rootView,
                    addTodo, recycler, titleBar);
        }
        // Example: add_todo and recycler are found but title_bar is not, so id holds
        // R.id.title_bar and the message carries that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
