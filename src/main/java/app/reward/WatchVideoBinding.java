/*
 * Gives typed access to the root ConstraintLayout of the dialog_buy_unlock_pet layout and its one
 * text view, message_watch_video, exposed as watchText. Both inflate overloads create the tree and
 * hand its root to bind. bind builds the binding only if that text view is found; otherwise it
 * throws a NullPointerException naming the id.
 */
package app.reward;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renretro.beautify.collection.pets.R;

/**
 * Binding for the dialog_buy_unlock_pet layout.
 */
public final class WatchVideoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView watchText;

    /**
     * Private, so each instance comes from bind and has passed the lookup.
     */
    private WatchVideoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView watchText) {
        this.rootView = rootView;
        this.watchText = watchText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WatchVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WatchVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaches only after inflation and only when attachToParent is true, which then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.dialog_buy_unlock_pet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WatchVideoBinding bind(@NonNull View rootView) {
        // Each id is set before its lookup, so a failed lookup reports that view.
        int id;
        missingId: {
            id = R.id.message_watch_video;
            TextView watchText = ViewBindings.findChildViewById(rootView, id);
            if (watchText == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout.
            return new WatchVideoBinding((ConstraintLayout) rootView, watchText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
