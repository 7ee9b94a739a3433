/* Stand-in for Google Play Billing (not served by any registry): answer to a purchase query. */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {

    void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases);
}
