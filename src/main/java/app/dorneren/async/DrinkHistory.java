package app.dorneren.async;

import com.google.gson.annotations.SerializedName;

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
}
