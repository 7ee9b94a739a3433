package app.reward;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of /drink/record and /drink/history: the day's drinking, with its total volume.
 */
public final class DrinkProvider extends ApiResponse {
    @SerializedName("result")
    private DrinkDay result;

    public final DrinkDay getResult() {
        return result;
    }

    public static final class DrinkDay {
        @SerializedName("total")
        private int total;

        public final int getTotal() {
            return total;
        }
    }
}
