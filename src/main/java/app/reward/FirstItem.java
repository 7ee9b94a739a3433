package app.reward;

import com.google.gson.annotations.SerializedName;

/**
 * The first-charge offer of the recharge page: its item id, price, the coins it gives and its
 * type mark.
 */
public final class FirstItem {
    @SerializedName("id")
    private final String id;

    @SerializedName("totalFee")
    private final double price;

    @SerializedName("amount")
    private final int coins;

    @SerializedName("quantity")
    private final int type;

    public FirstItem(String id, double price, int coins, int type) {
        this.id = id;
        this.price = price;
        this.coins = coins;
        this.type = type;
    }

    public final String getId() {
        return id;
    }

    public final double getPrice() {
        return price;
    }

    public final int getCoins() {
        return coins;
    }

    public final int getType() {
        return type;
    }
}
