package app.dorneren.async;

import androidx.lifecycle.ViewModel;

/**
 * View model of the habit edit dialog; its scope runs the habit update, so the save outlives a
 * dismissed dialog.
 */
public final class EditHabitViewModel extends ViewModel {
}
