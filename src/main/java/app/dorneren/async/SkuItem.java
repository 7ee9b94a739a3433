package app.dorneren.async;

import com.google.gson.annotations.SerializedName;

/**
 * A membership plan sold in Google Play: its product id and type, the billing period (count and
 * unit, e.g. 1 MONTH), the free trial days, its name, price, currency and description as the
 * server lists them, and whether it is the preselected plan.
 */
public final class SkuItem {
    @SerializedName("skuId")
    private final String skuId;
    @SerializedName("type")
    private final String type;
    @SerializedName("periodCount")
    private final int periodCount;
    @SerializedName("periodUnit")
    private final String periodUnit;
    @SerializedName("freeDays")
    private final int freeDays;
    @SerializedName("name")
    private final String name;
    @SerializedName("price")
    private final String price;
    @SerializedName("currency")
    private final String currency;
    @SerializedName("description")
    private final String description;
    @SerializedName("isDefault")
    private final boolean isDefault;

    public SkuItem(String skuId, String type, int periodCount, String periodUnit, int freeDays,
                   String name, String price, String currency, String description, boolean isDefault) {
        this.skuId = skuId;
        this.type = type;
        this.periodCount = periodCount;
        this.periodUnit = periodUnit;
        this.freeDays = freeDays;
        this.name = name;
        this.price = price;
        this.currency = currency;
        this.description = description;
        this.isDefault = isDefault;
    }

    public final String getSkuId() {
        return skuId;
    }

    public final String getType() {
        return type;
    }

    public final int getPeriodCount() {
        return periodCount;
    }

    public final String getPeriodUnit() {
        return periodUnit;
    }

    public final int getFreeDays() {
        return freeDays;
    }

    public final String getName() {
        return name;
    }

    public final String getPrice() {
        return price;
    }

    public final String getCurrency() {
        return currency;
    }

    public final String getDescription() {
        return description;
    }

    public final boolean isDefault() {
        return isDefault;
    }
}
