package app.dorneren.async;

import java.util.List;

/**
 * A store purchase as the app passes it on: the signed JSON with its signature, the order id, the
 * token the server checks and consumes, and the products bought.
 */
public final class Purchase2 {
    public String originalJson;
    public String signature;
    public String packageName;
    public String orderId;
    public String purchaseToken;
    public List<String> skus;

    /**
     * The first product bought, or null when none is recorded.
     */
    public String getProductId() {
        if (skus == null || skus.isEmpty()) {
            return null;
        }
        return skus.get(0);
    }
}
