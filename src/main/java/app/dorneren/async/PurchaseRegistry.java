package app.dorneren.async;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Purchases started on the recharge page, by product id; a later request for the same product
 * replaces the earlier one.
 */
public final class PurchaseRegistry {
    public static final PurchaseRegistry instance = new PurchaseRegistry();
    public static final Map<String, PurchaseRequest> requests = new ConcurrentHashMap<>();

    private PurchaseRegistry() {
    }
}
