/*
 * Gives typed access to the dialog_insufficient2tasks layout: a ConstraintLayout root with a buy
 * text, a close image and a confirm text. The constructor is private, so a binding only comes from
 * bind, directly or through either inflate overload. bind checks that all three children exist and
 * throws otherwise, so each field of a returned binding is set.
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
 * Binding for the dialog_insufficient2tasks layout.
 */
public final class LayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Looked up by the id buy; only the field name differs.
     */
    @NonNull
    public final TextView buyButton;

    @NonNull
    public final ImageView close;

    @NonNull
    public final TextView confirm;

    /**
     * Private, so every instance has passed the lookups in bind.
     */
    private LayoutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView buyButton,
            @NonNull ImageView close,
            @NonNull TextView confirm) {
        this.rootView = rootView;
        this.buyButton = buyButton;
        this.close = close;
        this.confirm = confirm;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is not attached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so bind receives it; addView then needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_insufficient2tasks, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBinding bind(@NonNull View rootView) {
        // Each id is set before its lookup, so a failed lookup reports that view.
        int id;
        missingId: {
            id = R.id.buy;
            TextView buyButton = ViewBindings.findChildViewById(rootView, id);
            if (buyButton == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.confirm;
            TextView confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            // The layout's root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new LayoutBinding((ConstraintLayout) rootView, buyButton, close, confirm);
        }
        // Reached only through break; id holds the first failed lookup. For example, buy found but
        // close missing gives a message naming close.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
