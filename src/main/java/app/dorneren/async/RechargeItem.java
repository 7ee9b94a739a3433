package app.dorneren.async;

import com.google.gson.annotations.SerializedName;

/**
 * The first-charge offer of the recharge page: its item (the Play product id), price, the coins
 * it gives and its type mark.
 */
public final class RechargeItem {
    @SerializedName("id")
    private final String itemId;

    @SerializedName("totalFee")
    private final double price;

    @SerializedName("amount")
    private final int count;

    @SerializedName("quantity")
    private final int type;

    public RechargeItem(String itemId, double price, int count, int type) {
        this.itemId = itemId;
        this.price = price;
        this.count = count;
        this.type = type;
    }

    public final String getItemId() {
        return itemId;
    }

    public final double getPrice() {
        return price;
    }

    public final int getCount() {
        return count;
    }

    public final int getType() {
        return type;
    }
}
