/*
 * Gives typed access to the dialog_select_pet layout: a wheel with cancel and confirm buttons.
 * DrinkWaterSetDialog inflates this layout and calls bind on its view. It then fills the wheel
 * with time, interval or amount items and wires both buttons. bind requires cancel, confirm and
 * wheel_view under the root, and throws naming the first one missing.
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

import com.contrarywind.view.WheelView;
import com.renretro.beautify.collection.pets.R;

/**
 * Binding for the dialog_select_pet layout.
 */
public final class DialogSelectPetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final WheelView wheelView;

    /**
     * Private, so bind is the only way to get an instance, and every instance has passed all three
     * lookups.
     */
    private DialogSelectPetBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView cancelButton,
            @NonNull TextView confirmButton,
            @NonNull WheelView wheelView) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.wheelView = wheelView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSelectPetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectPetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, is used only for layout params here; it is attached below when
        // requested.
        View root = inflater.inflate(R.layout.dialog_select_pet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectPetBinding bind(@NonNull View rootView) {
        // Each id is set before its lookup, so a failed lookup reports that view.
        int id;
        missingId: {
            // Field names differ from the ids: cancelButton comes from R.id.cancel and
            // confirmButton from R.id.confirm.
            id = R.id.cancel;
            TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.confirm;
            TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.wheel_view;
            // findChildViewById is generic, so a view with this id that is not a WheelView fails
            // with ClassCastException on this assignment, not with the missing-view error.
            WheelView wheelView = ViewBindings.findChildViewById(rootView, id);
            if (wheelView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout; any other root type throws here.
            return new DialogSelectPetBinding((ConstraintLayout) rootView,
                    cancelButton, confirmButton, wheelView);
        }
        // Builds the message from the id of the failed lookup, for example package:id/wheel_view
        // if the wheel is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
