/*
 * Single-method callback that hands a WeekHabitFragment to its implementer.
 */
package app.dorneren.async;

public interface BlockCallback {
    void onResult(WeekHabitFragment weekHabitFragment);
}
