/*
 * Static start and end times, both zero until assigned, and one shared MapHolder instance.
 */
package app.reward;

import java.util.HashMap;

public class StatsHolder {

    public static long startTime;
    public static long endTime;
    public static final MapHolder EMPTY_MAPS = new MapHolder();

    public static class MapHolder {
        public MapHolder() {
            new HashMap<>();
            new HashMap<>();
        }
    }
}
