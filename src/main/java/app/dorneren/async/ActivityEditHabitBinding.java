/*
 * Holds the activity_edit_habit layout's root and its status-bar spacer. The class has no inflate
 * or bind. An instance therefore comes only from a constructor call that already has every view in
 * hand, including the nested PunchBinding, PunchEndBinding and RemindBinding.
 */
package app.dorneren.async;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import app.reward.PunchEndBinding;

/**
 * Binding for the activity_edit_habit layout.
 */
public final class ActivityEditHabitBinding implements ViewBinding {
    /**
     * Public under the name root; getRoot returns this same object.
     */
    @NonNull
    public final LinearLayout root;

    /**
     * The only child view kept as a field.
     */
    @NonNull
    public final Space statusBarSpace;

    /**
     * No argument is checked here, so the non-null markers are a promise of the caller, not of
     * this class.
     */
    public ActivityEditHabitBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView addTime,
            @NonNull TextView day,
            @NonNull AppCompatEditText editName,
            @NonNull TextView frequencyContent,
            @NonNull TextView frequencyContentMonth,
            @NonNull TextView frequencyItem,
            @NonNull TextView frequencyItem2,
            @NonNull LinearLayout frequencyOptions,
            @NonNull TextView frequencyTitle,
            @NonNull TextView friday,
            @NonNull Group weekGroup,
            @NonNull TextView habitName,
            @NonNull TextView monday,
            @NonNull TextView month,
            @NonNull PunchBinding punchBinding,
            @NonNull PunchEndBinding punchEndBinding,
            @NonNull ImageView reduce,
            @NonNull RemindBinding remindBinding,
            @NonNull TextView saturday,
            @NonNull TextView save,
            @NonNull Space statusBarSpace,
            @NonNull TextView sunday,
            @NonNull TextView thursday,
            @NonNull LinearLayout title,
            @NonNull ConstraintLayout titleBar,
            @NonNull ImageView titleBarBack,
            @NonNull TextView titleBarTitle,
            @NonNull TextView tuesday,
            @NonNull TextView wednesday,
            @NonNull TextView week) {
        this.root = rootView;
        this.statusBarSpace = statusBarSpace;
    }

    /**
     * Returns the LinearLayout root as ViewBinding requires.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
