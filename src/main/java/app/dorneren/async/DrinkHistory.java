package app.dorneren.async;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * One day of drinking as /drink/history and /drink/record send it.
 */
public final class DrinkHistory {
    /**
     * The day's total volume, in ml.
     */
    @SerializedName("drinkCount")
    private int drinkCount;

    public final int getDrinkCount() {
        return drinkCount;
    }

    /**
     * Each cup of the day, in the order they were recorded.
     */
    @SerializedName("records")
    private List<Record> records;

    public final List<Record> getRecords() {
        return records == null ? Collections.<Record>emptyList() : records;
    }

    /**
     * One recorded cup: its volume in ml and when it was drunk (epoch milliseconds).
     */
    public static final class Record {
        @SerializedName("volume")
        private int volume;

        @SerializedName("time")
        private long time;

        public final int getVolume() {
            return volume;
        }

        public final long getTime() {
            return time;
        }
    }
}
