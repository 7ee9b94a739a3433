/*
 * Holds the three TextViews of the guide_newbie_login layout under its ConstraintLayout root,
 * resolved once so callers use fields instead of repeated lookups. Either inflate builds the view
 * tree and hands it to bind, which looks up each required child and throws if one is absent. bind
 * can also wrap a tree inflated elsewhere, as GuideLoginInflateListener does with the view its
 * ViewStub produced.
 */
package app.dorneren.async;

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
 * Binding for the guide_newbie_login layout.
 */
public final class GuideNewbieLoginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView loginButton;

    @NonNull
    public final TextView nextButton;

    @NonNull
    public final TextView title;

    private GuideNewbieLoginBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView loginButton,
            @NonNull TextView nextButton,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.loginButton = loginButton;
        this.nextButton = nextButton;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuideNewbieLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideNewbieLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach false so the inflater can build the root's layout
        // params from it; attaching is done separately below, and only when asked, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.guide_newbie_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideNewbieLoginBinding bind(@NonNull View rootView) {
        // Each id is set before its lookup, so a failed lookup reports that view.
        int id;
        // Each failed lookup breaks out of this block to the throw below, so the constructor is
        // reached only when all three views exist. login_button is checked first, so it is the one
        // reported if several are missing.
        missingId: {
            id = R.id.login_button;
            TextView loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }

            id = R.id.next_button;
            TextView nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // fails here with ClassCastException instead of the missing-view message.
            return new GuideNewbieLoginBinding((ConstraintLayout) rootView,
                    loginButton, nextButton, title);
        }
        // getResourceName gives the package:type/entry form, so a missing next button reads as
        // "Missing required view with ID: ...:id/next_button".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
