/*
 * Holds the views of the reminder layout. The caller looks these views up and passes them in; the
 * binding does no lookup or inflation itself and only keeps references to them.
 */
package app.dorneren.async;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the remind layout.
 */
public final class RemindBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView closeButton;

    /**
     * The SwitchCompat is passed in as remindSwitch.
     */
    @NonNull
    public final SwitchCompat toggle;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView reminderView;

    /**
     * Each argument is marked NonNull, so callers must have found every view before they construct
     * the binding.
     */
    public RemindBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView addRemind,
            @NonNull TextView remindInfo,
            @NonNull SwitchCompat remindSwitch,
            @NonNull TextView remindTitle,
            @NonNull RecyclerView remindList) {
        this.rootView = rootView;
        this.closeButton = addRemind;
        this.toggle = remindSwitch;
        this.recyclerView = remindList;
        this.reminderView = remindList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout passed as the first argument.
        return rootView;
    }
}
