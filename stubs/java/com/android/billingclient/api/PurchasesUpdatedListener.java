/* Stand-in for Google Play Billing (not served by any registry): told of purchases made or failed. */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {

    void onPurchasesUpdated(BillingResult result, List<Purchase> purchases);
}
