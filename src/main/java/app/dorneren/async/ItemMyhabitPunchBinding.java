/*
 * Binds the item_myhabit_punch layout to typed fields for its arrow, habit list and title. Both
 * inflate methods end in bind, which looks up four children by id in a fixed order and builds the
 * binding only when all are present; otherwise it throws NullPointerException naming the first
 * missing id.
 */
package app.dorneren.async;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renretro.beautify.collection.pets.R;

/**
 * Binding for the item_myhabit_punch layout.
 */
public final class ItemMyhabitPunchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final RecyclerView habitList;

    @NonNull
    public final TextView title;

    /**
     * Public, so a binding can also be built from views found elsewhere without going through
     * bind.
     */
    public ItemMyhabitPunchBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView arrow,
            @NonNull RecyclerView habitList,
            @NonNull TextView title,
            @NonNull View titleBarLine) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.habitList = habitList;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyhabitPunchBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyhabitPunchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView attaches once. attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_myhabit_punch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyhabitPunchBinding bind(@NonNull View rootView) {
        // Each id is set before its lookup, so a failed lookup reports that view.
        int id;
        // Each break skips the return and falls through to the throw below, with id still set to
        // the view that was not found.
        missingId: {
            id = R.id.arrow;
            ImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.habit_list;
            RecyclerView habitList = ViewBindings.findChildViewById(rootView, id);
            if (habitList == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // title_bar_line is required as well, so a layout without it fails here.
            id = R.id.title_bar_line;
            View titleBarLine = ViewBindings.findChildViewById(rootView, id);
            if (titleBarLine == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ItemMyhabitPunchBinding((ConstraintLayout) rootView,
                    arrow, habitList, title, titleBarLine);
        }
        // getResourceName gives the full package:type/name form of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
