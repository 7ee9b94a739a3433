/*
 * Inflates or binds the task_item row and exposes its five child views under a ConstraintLayout
 * root: counter, double mark, reward, start button and title. Both inflate forms go through bind.
 * bind looks each child up by id in a fixed order and builds the binding only when all five are
 * found. The first missing one aborts the lookup with a NullPointerException naming its resource.
 */
package app.reward;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renretro.beautify.collection.pets.R;

/**
 * Binding for the task_item layout.
 */
public final class TaskItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView counter;

    @NonNull
    public final ImageView doubleYuanqi;

    @NonNull
    public final TextView reward;

    @NonNull
    public final TextView start;

    @NonNull
    public final TextView title;

    public TaskItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView counter,
            @NonNull ImageView doubleYuanqi,
            @NonNull TextView reward,
            @NonNull TextView start,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.counter = counter;
        this.doubleYuanqi = doubleYuanqi;
        this.reward = reward;
        this.start = start;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaskItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from one and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaskItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false lets a given parent supply layout params without attaching. The
        // view is added afterwards only when asked. A null parent with attachToParent true makes
        // addView throw.
        View root = inflater.inflate(R.layout.task_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TaskItemBinding bind(@NonNull View rootView) {
        // Each id is set before its lookup, so a failed lookup reports that view.
        int id;
        // Every success path returns from inside this block, so code after it runs only after a
        // break. At that point id holds the lookup that failed.
        missingId: {
            id = R.id.counter;
            TextView counter = ViewBindings.findChildViewById(rootView, id);
            if (counter == null) {
                break missingId;
            }

            id = R.id.double_yuanqi;
            ImageView doubleYuanqi = ViewBindings.findChildViewById(rootView, id);
            if (doubleYuanqi == null) {
                break missingId;
            }

            id = R.id.reward;
            TextView reward = ViewBindings.findChildViewById(rootView, id);
            if (reward == null) {
                break missingId;
            }

            id = R.id.start;
            TextView start = ViewBindings.findChildViewById(rootView, id);
            if (start == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root type throws
            // ClassCastException.
            return new TaskItemBinding((ConstraintLayout) rootView,
                    counter, doubleYuanqi, reward, start, title);
        }
        // getResourceName gives the id in package:type/entry form, so the message names the exact
        // view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
