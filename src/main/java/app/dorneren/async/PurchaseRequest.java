package app.dorneren.async;

/**
 * A purchase the recharge page started: the product, the page it came from, the coins it gives
 * and whether it is the first-charge offer. It is kept until the store answers, for the
 * statistics and the message shown after the purchase.
 */
public final class PurchaseRequest {
    public final String productId;
    public final String source;
    public final int count;
    public final boolean firstBuy;

    public PurchaseRequest(String productId, String source, int count, boolean firstBuy) {
        this.productId = productId;
        this.source = source;
        this.count = count;
        this.firstBuy = firstBuy;
    }

    /** The text shown once the purchase is credited: the coins it gave. */
    public final String getMessage() {
        return "+" + count;
    }
}
