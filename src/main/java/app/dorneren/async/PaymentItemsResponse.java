package app.dorneren.async;

import app.reward.ApiResponse;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * Answer of /payment/google/items: the first-charge offer and the coin packages on sale.
 */
public final class PaymentItemsResponse extends ApiResponse {
    @SerializedName("result")
    private Data result;

    public final Data data() {
        return result;
    }

    public static final class Data {
        @SerializedName("firstItem")
        private RechargeItem firstItem;

        @SerializedName("items")
        private List<Item> items;

        public final RechargeItem firstItem() {
            return firstItem;
        }

        public final List<Item> items() {
            return items == null ? Collections.emptyList() : items;
        }
    }

    /**
     * One coin package: its id, the coins it gives, its price as text and its mark (1 shows it
     * as the recommended one).
     */
    public static final class Item {
        @SerializedName("id")
        private String id;

        @SerializedName("amount")
        private int amount;

        @SerializedName("totalFee")
        private String totalFee;

        @SerializedName("quantity")
        private int quantity;

        public final String id() {
            return id;
        }

        public final int amount() {
            return amount;
        }

        public final String totalFee() {
            return totalFee;
        }

        public final int quantity() {
            return quantity;
        }
    }
}
