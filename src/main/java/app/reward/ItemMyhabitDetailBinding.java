/*
 * Gives typed access to the item_myhabit_detail row, whose root is a SlideManagerConstraintLayout
 * holding delete and edit buttons, two icons, a title, a punch progress text and a title area.
 * Both inflate overloads inflate without attaching, add the root to the parent only on request,
 * then call bind. bind looks up the seven children in a fixed order and throws
 * NullPointerException naming the first one missing. A binding that is returned therefore has
 * every field non-null.
 */
package app.reward;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.page.function.habit.my.view.MyConstraintLayout;
import com.renretro.dorneren.page.function.habit.my.view.SlideManagerConstraintLayout;

/**
 * Binding for the item_myhabit_detail layout.
 */
public final class ItemMyhabitDetailBinding implements ViewBinding {
    /**
     * The row root; getRoot returns it typed as SlideManagerConstraintLayout, so callers need no
     * cast.
     */
    @NonNull
    public final SlideManagerConstraintLayout root;

    @NonNull
    public final ImageView deleteHabit;

    @NonNull
    public final ImageView editHabit;

    @NonNull
    public final ImageView iconHabit;

    @NonNull
    public final ImageView iconHabitCompleted;

    @NonNull
    public final TextView punchProgress;

    @NonNull
    public final TextView title;

    /**
     * Looked up as a MyConstraintLayout, so the view with id title_image in the layout must be of
     * that type.
     */
    @NonNull
    public final MyConstraintLayout titleImage;

    public ItemMyhabitDetailBinding(
            @NonNull SlideManagerConstraintLayout rootView,
            @NonNull SlideManagerConstraintLayout itemLayout,
            @NonNull ImageView deleteHabit,
            @NonNull ImageView editHabit,
            @NonNull ImageView iconHabit,
            @NonNull ImageView iconHabitCompleted,
            @NonNull TextView punchProgress,
            @NonNull TextView title,
            @NonNull MyConstraintLayout titleImage) {
        this.root = rootView;
        this.deleteHabit = deleteHabit;
        this.editHabit = editHabit;
        this.iconHabit = iconHabit;
        this.iconHabitCompleted = iconHabitCompleted;
        this.punchProgress = punchProgress;
        this.title = title;
        this.titleImage = titleImage;
    }

    @Override
    @NonNull
    public SlideManagerConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemMyhabitDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is neither given a parent's layout params nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyhabitDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false here so that bind always receives the row root. Adding the root
        // afterwards needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_myhabit_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyhabitDetailBinding bind(@NonNull View rootView) {
        // Each id is set before its lookup, so a failed lookup reports that view.
        int id;
        missingId: {
            id = R.id.delete_habit;
            ImageView deleteHabit = ViewBindings.findChildViewById(rootView, id);
            if (deleteHabit == null) {
                break missingId;
            }

            id = R.id.edit_habit;
            ImageView editHabit = ViewBindings.findChildViewById(rootView, id);
            if (editHabit == null) {
                break missingId;
            }

            id = R.id.icon_habit;
            ImageView iconHabit = ViewBindings.findChildViewById(rootView, id);
            if (iconHabit == null) {
                break missingId;
            }

            id = R.id.icon_habit_completed;
            ImageView iconHabitCompleted = ViewBindings.findChildViewById(rootView, id);
            if (iconHabitCompleted == null) {
                break missingId;
            }

            id = R.id.punch_progress;
            TextView punchProgress = ViewBindings.findChildViewById(rootView, id);
            if (punchProgress == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title_image;
            // findChildViewById returns the view under the requested type; a title_image of
            // another class would fail when assigned here.
            MyConstraintLayout titleImage = ViewBindings.findChildViewById(rootView, id);
            if (titleImage == null) {
                break missingId;
            }

            // Fails with ClassCastException if the layout's root is not a
            // SlideManagerConstraintLayout. The root is passed for both the root and the item
            // layout parameters.
            return new ItemMyhabitDetailBinding((SlideManagerConstraintLayout) rootView,
                    (SlideManagerConstraintLayout) rootView, deleteHabit, editHabit, iconHabit,
                    iconHabitCompleted, punchProgress, title, titleImage);
        }
        // Reached only through break, with id left at the first lookup that failed. For example,
        // if delete_habit and edit_habit are found but icon_habit is not, the message names
        // icon_habit. Later ids are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
