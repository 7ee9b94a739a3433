/*
 * Maps time-mode numbers 1 to 3 to names; any other value gives the string "null".
 */
package app.reward;

public final class TimeModeUtils {

    public static int[] getTimeModeValues() {
        return ArrayFactory.ordinals(3);
    }

    public static String getTimeModeName(int timeMode) {
        return timeMode == 1 ? "UTC" : timeMode == 2 ? "WALL" : timeMode == 3 ? "STANDARD" : "null";
    }
}
