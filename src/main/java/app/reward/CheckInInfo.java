package app.reward;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * Answer of /user/sign/record/v1: the current check-in streak, whether today is done, and the
 * seven days of the weekly reward cycle.
 */
public final class CheckInInfo extends ApiResponse {
    @SerializedName("result")
    private Data result;

    public final Data getData() {
        return result == null ? new Data() : result;
    }

    public static final class Data {
        @SerializedName("continuousDays")
        private int continuousDays;

        @SerializedName("todayChecked")
        private boolean checked;

        @SerializedName("records")
        private List<Record> records;

        public final int getContinuousDays() {
            return continuousDays;
        }

        public final boolean isChecked() {
            return checked;
        }

        public final List<Record> getRecords() {
            return records == null ? Collections.emptyList() : records;
        }
    }

    /**
     * One day of the cycle: its number (1-7), the coins it pays and whether it is signed.
     */
    public static final class Record {
        @SerializedName("day")
        private int day;

        @SerializedName("coin")
        private int coin;

        @SerializedName("signed")
        private boolean signed;

        public final int getDay() {
            return day;
        }

        public final int getCoin() {
            return coin;
        }

        public final boolean isSigned() {
            return signed;
        }
    }
}
