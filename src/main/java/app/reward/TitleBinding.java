/*
 * Inflates or binds the title_bar layout: a LinearLayout root holding a status bar spacer, the
 * title text and a back button. Both inflate forms delegate to bind. bind finds the three children
 * by id in order and, if one is absent, throws a NullPointerException carrying that view's
 * resource name. The constructor is private, so bind is the only way to build one.
 */
package app.reward;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renretro.beautify.collection.pets.R;

/**
 * Binding for the title_bar layout.
 */
public final class TitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Space statusBarSpace;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView backButton;

    private TitleBinding(
            @NonNull LinearLayout rootView,
            @NonNull Space statusBarSpace,
            @NonNull TextView titleText,
            @NonNull ImageView backButton) {
        this.rootView = rootView;
        this.statusBarSpace = statusBarSpace;
        this.titleText = titleText;
        this.backButton = backButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false lets a given parent supply layout params without attaching. The
        // root is added only when attachToParent is true, and a null parent then makes addView
        // throw.
        View root = inflater.inflate(R.layout.title_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleBinding bind(@NonNull View rootView) {
        // Each id is set before its lookup, so a failed lookup reports that view.
        int id;
        // Each success path returns inside this block, so leaving it means a lookup failed and id
        // names that view.
        missingId: {
            id = R.id.space_statusbar;
            Space statusBarSpace = ViewBindings.findChildViewById(rootView, id);
            if (statusBarSpace == null) {
                break missingId;
            }

            id = R.id.title_bar_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.title_bar_back;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a LinearLayout.
            return new TitleBinding((LinearLayout) rootView, statusBarSpace, titleText, backButton);
        }
        // Reports the missing view as package:type/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
