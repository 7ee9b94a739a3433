package app.reward;

/**
 * One habit reminder due today: the reminder's time (HHmm as a number) and its habit.
 */
public final class PunchItem {
    private final int time;
    private final Habit habit;

    public PunchItem(int time, Habit habit) {
        this.time = time;
        this.habit = habit;
    }

    public int getTime() {
        return time;
    }

    public Habit getHabit() {
        return habit;
    }

    /**
     * Key under which JsonStore keeps the day this reminder was last shown, one per habit and
     * reminder time.
     */
    public String getKey() {
        return "punch_remind_" + habit.getId() + "_" + time;
    }
}
