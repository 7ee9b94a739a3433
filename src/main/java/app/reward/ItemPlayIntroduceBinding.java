/*
 * Gives typed access to the item_play_introduce row: a LinearLayout root holding a banner image
 * and a title text. Both inflate overloads inflate without attaching, optionally add the root to
 * the parent, then call bind. bind finds the two children and throws if either is missing.
 */
package app.reward;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renretro.beautify.collection.pets.R;

/**
 * Binding for the item_play_introduce layout.
 */
public final class ItemPlayIntroduceBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView banner;

    @NonNull
    public final TextView title;

    public ItemPlayIntroduceBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView banner,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.banner = banner;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlayIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root gets no layout params from one and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlayIntroduceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so bind sees the row root; if attachToParent is true, parent must be
        // non-null for addView.
        View root = inflater.inflate(R.layout.item_play_introduce, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlayIntroduceBinding bind(@NonNull View rootView) {
        // Each id is set before its lookup, so a failed lookup reports that view.
        int id;
        missingId: {
            id = R.id.banner;
            ImageView banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
            return new ItemPlayIntroduceBinding((LinearLayout) rootView, banner, title);
        }
        // Reached only through break; id is banner if that lookup failed, otherwise title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
