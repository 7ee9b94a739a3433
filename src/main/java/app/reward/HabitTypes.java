package app.reward;

/**
 * The days a habit list is grouped by: the weekdays 0 (Sunday) to 6 (Saturday), the values
 * PunchCountType keeps in its punch dates.
 */
public final class HabitTypes {
    private HabitTypes() {
    }

    /**
     * A new array on each call, so callers may change it.
     */
    public static int[] getAll() {
        return new int[]{0, 1, 2, 3, 4, 5, 6};
    }
}
