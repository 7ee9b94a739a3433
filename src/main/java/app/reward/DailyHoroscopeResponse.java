/*
 * Gson model of the daily horoscope answer: result holds a detail object with six text fields,
 * each filled by reflection from the JSON name given in its SerializedName.
 */
package app.reward;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of /book/daily_horoscope: today's reading for one sign, one line for each part of
 * life.
 */
public final class DailyHoroscopeResponse extends ApiResponse {
    @SerializedName("result")
    private Horoscope result;

    /**
     * Null when the answer carried no result.
     */
    public final Horoscope getData() {
        return result;
    }

    public static final class Horoscope {
        @SerializedName("detail")
        private Detail detail;

        public final Detail getDetail() {
            // A missing detail yields a fresh empty Detail, so callers can read its getters
            // without a null check; each getter then returns null.
            return detail == null ? new Detail() : detail;
        }
    }

    public static final class Detail {
        @SerializedName("profession")
        private String profession;

        @SerializedName("emotions")
        private String emotions;

        @SerializedName("health")
        private String health;

        @SerializedName("luck")
        private String luck;

        @SerializedName("travel")
        private String travel;

        @SerializedName("personalLife")
        private String personalLife;

        /**
         * Each getter returns null when the JSON lacked that field.
         */
        public final String getProfession() {
            return profession;
        }

        public final String getEmotions() {
            return emotions;
        }

        public final String getHealth() {
            return health;
        }

        public final String getLuck() {
            return luck;
        }

        public final String getTravel() {
            return travel;
        }

        public final String getPersonalLife() {
            return personalLife;
        }
    }
}
