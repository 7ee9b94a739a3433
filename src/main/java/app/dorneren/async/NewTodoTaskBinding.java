/*
 * Holds the views of the new to-do dialog layout. inflate builds the tree and passes it to bind.
 * bind checks ten child ids in a fixed order and throws before any binding exists, naming the
 * first one missing. Only the cancel and save buttons, the title field and the repeat group are
 * exposed; the labels and the single repeat buttons must exist but are not stored.
 */
package app.dorneren.async;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renretro.beautify.collection.pets.R;

/**
 * Binding for the dialog_new_todo_task layout.
 */
public final class NewTodoTaskBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final EditText editTitle;

    @NonNull
    public final EditText todoContentEdt;

    /**
     * repeatGroup below is set to this same RadioGroup.
     */
    @NonNull
    public final RadioGroup repeatMode;

    @NonNull
    public final RadioGroup repeatGroup;

    @NonNull
    public final TextView save;

    /**
     * The label and radio button arguments are required by bind but are not kept in fields.
     */
    public NewTodoTaskBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView cancel,
            @NonNull EditText editTitle,
            @NonNull TextView labelRepeatMode,
            @NonNull TextView labelTaskName,
            @NonNull RadioButton repeatDaily,
            @NonNull RadioGroup repeatMode,
            @NonNull RadioButton repeatMonthly,
            @NonNull RadioButton repeatNone,
            @NonNull RadioButton repeatWeekly,
            @NonNull TextView save) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.editTitle = editTitle;
        this.todoContentEdt = editTitle;
        this.repeatMode = repeatMode;
        this.repeatGroup = repeatMode;
        this.save = save;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewTodoTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewTodoTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching; attaching happens just below.
        // attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_new_todo_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewTodoTaskBinding bind(@NonNull View rootView) {
        // Each id is set before its lookup, so a failed lookup reports that view.
        int id;
        // A break jumps past the return to the throw, with id left at the lookup that came back
        // null. Lookups search rootView's descendants, not rootView itself.
        missingId: {
            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.edit_title;
            EditText editTitle = ViewBindings.findChildViewById(rootView, id);
            if (editTitle == null) {
                break missingId;
            }

            id = R.id.label_repeat_mode;
            TextView labelRepeatMode = ViewBindings.findChildViewById(rootView, id);
            if (labelRepeatMode == null) {
                break missingId;
            }

            id = R.id.label_task_name;
            TextView labelTaskName = ViewBindings.findChildViewById(rootView, id);
            if (labelTaskName == null) {
                break missingId;
            }

            id = R.id.repeat_daily;
            RadioButton repeatDaily = ViewBindings.findChildViewById(rootView, id);
            if (repeatDaily == null) {
                break missingId;
            }

            id = R.id.repeat_mode;
            RadioGroup repeatMode = ViewBindings.findChildViewById(rootView, id);
            if (repeatMode == null) {
                break missingId;
            }

            id = R.id.repeat_monthly;
            RadioButton repeatMonthly = ViewBindings.findChildViewById(rootView, id);
            if (repeatMonthly == null) {
                break missingId;
            }

            id = R.id.repeat_none;
            RadioButton repeatNone = ViewBindings.findChildViewById(rootView, id);
            if (repeatNone == null) {
                break missingId;
            }

            id = R.id.repeat_weekly;
            RadioButton repeatWeekly = ViewBindings.findChildViewById(rootView, id);
            if (repeatWeekly == null) {
                break missingId;
            }

            id = R.id.save;
            TextView save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }

            // Reached only when all ten views were found. The root must be a ConstraintLayout, or
            // the cast throws ClassCastException.
            return new NewTodoTaskBinding((ConstraintLayout) rootView,
                    cancel, editTitle, labelRepeatMode, labelTaskName, repeatDaily, repeatMode,
                    repeatMonthly, repeatNone, repeatWeekly, save);
        }
        // getResourceName gives the form package:type/entry, so a missing save button is reported
        // under the entry name save.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
