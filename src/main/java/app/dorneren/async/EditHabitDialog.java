package app.dorneren.async;

import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.ViewModelLazy;

import java.util.ArrayList;
import java.util.List;

import app.reward.Habit;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

/**
 * Dialog that edits a habit's name, repeat rule and reminder (ClickDispatcher types 18 and 19,
 * ActionClickListener2 action 22 saves it).
 */
public final class EditHabitDialog extends BaseDialogFragment {
    public Binding binding;
    public Habit habit = Habit.Companion.create("", "ic_habit_default");
    /**
     * One entry per week day, Monday first; true where the habit repeats on that day.
     */
    public List<Boolean> checkedDays = new ArrayList<>();
    public final Lazy<EditHabitViewModel> viewModel = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(EditHabitViewModel.class),
            this::getViewModelStore,
            this::getDefaultViewModelProviderFactory);

    public EditHabitDialog() {
        super(0);
    }

    /**
     * The views the save action reads.
     */
    public static final class Binding {
        public EditText nameEdt;
        public EditText timesEdt;
        public EditText daysEdt;
        public RemindLayout remindLayout;
    }

    public static final class RemindLayout {
        public SwitchCompat remindSwitch;
    }
}
