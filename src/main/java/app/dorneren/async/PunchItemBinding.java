/*
 * Binds the item_myhabit_punch layout. inflate inflates the layout and can add it to a parent,
 * then hands the root to bind. bind finds the three required children and wraps them, or throws a
 * NullPointerException naming the first one it cannot find.
 */
package app.dorneren.async;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
public final class PunchItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView arrowImg;

    @NonNull
    public final RecyclerView punchRecycler;

    @NonNull
    public final View punchLine;

    private PunchItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView arrowImg,
            @NonNull RecyclerView punchRecycler,
            @NonNull View punchLine) {
        this.rootView = rootView;
        this.arrowImg = arrowImg;
        this.punchRecycler = punchRecycler;
        this.punchLine = punchLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PunchItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the layout's root are not turned into layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PunchItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is never attached here, so bind always receives the layout root itself.
        // attachToParent true with a null parent throws when addView runs.
        View root = inflater.inflate(R.layout.item_myhabit_punch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PunchItemBinding bind(@NonNull View rootView) {
        // Each id is set before its lookup, so a failed lookup reports that view.
        int id;
        // Any break leaves this block and skips the return, so control reaches the throw below. At
        // that point id still holds the lookup that failed; for example, a missing habit_list
        // gives R.id.habit_list.
        missingId: {
            id = R.id.arrow;
            ImageView arrowImg = ViewBindings.findChildViewById(rootView, id);
            if (arrowImg == null) {
                break missingId;
            }

            id = R.id.habit_list;
            RecyclerView punchRecycler = ViewBindings.findChildViewById(rootView, id);
            if (punchRecycler == null) {
                break missingId;
            }

            id = R.id.title_bar_line;
            View punchLine = ViewBindings.findChildViewById(rootView, id);
            if (punchLine == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new PunchItemBinding((ConstraintLayout) rootView,
                    arrowImg, punchRecycler, punchLine);
        }
        // getResourceName returns the "package:type/entry" form, which makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
