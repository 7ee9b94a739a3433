package app.dorneren.async;

import app.reward.Habit;

import java.util.List;

/**
 * One row of the habit page: the habits whose punch time falls in one time slot (the index into
 * R.array.punch_option, 0 is any time).
 */
public final class PunchItem {
    private final int timeSlot;
    private final List<Habit> habits;

    public PunchItem(int timeSlot, List<Habit> habits) {
        this.timeSlot = timeSlot;
        this.habits = habits;
    }

    public final int getTimeSlot() {
        return timeSlot;
    }

    public final List<Habit> getHabits() {
        return habits;
    }

    @Override
    public String toString() {
        return "PunchItem(timeSlot=" + timeSlot + ", habits=" + habits + ')';
    }
}
