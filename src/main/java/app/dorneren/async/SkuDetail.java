package app.dorneren.async;

/**
 * The price text the store quotes for one sku, shown on the recharge and subscription options.
 */
public final class SkuDetail {
    public String price;
}
