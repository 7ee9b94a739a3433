/*
 * Holds the close image and the reward and extra-reward texts of the check-in success dialog under
 * a LinearLayout root. inflate builds the tree and passes it to bind, which looks up close,
 * obtain_extra, reward and title in that order and throws with the resource name of the first
 * missing one. The constructor takes the title view as well, but keeps only the other three as
 * fields.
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
 * Binding for the dialog_check_in_success layout.
 */
public final class DialogCheckInSuccessBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView close;

    @NonNull
    public final TextView obtainExtra;

    @NonNull
    public final TextView reward;

    /**
     * Public, so a caller holding the views can build the binding directly; every argument must be
     * non-null.
     */
    public DialogCheckInSuccessBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView close,
            @NonNull TextView obtainExtra,
            @NonNull TextView reward,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.close = close;
        this.obtainExtra = obtainExtra;
        this.reward = reward;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCheckInSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCheckInSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A parent supplies layout params only; with attachToParent true it must be non-null,
        // because addView is then called on it.
        View root = inflater.inflate(R.layout.dialog_check_in_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCheckInSuccessBinding bind(@NonNull View rootView) {
        // Each id is set before its lookup, so a failed lookup reports that view.
        int id;
        // Each failed lookup breaks out to the throw below, with id naming the view that was not
        // found.
        missingId: {
            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.obtain_extra;
            TextView obtainExtra = ViewBindings.findChildViewById(rootView, id);
            if (obtainExtra == null) {
                break missingId;
            }

            id = R.id.reward;
            TextView reward = ViewBindings.findChildViewById(rootView, id);
            if (reward == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all four views exist; the root must be a LinearLayout for the cast
            // to succeed.
            return new DialogCheckInSuccessBinding((LinearLayout) rootView,
                    close, obtainExtra, reward, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
