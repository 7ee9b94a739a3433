/* Stand-in for Google Play Billing (not served by any registry): answer to a product query. */
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {

    void onSkuDetailsResponse(BillingResult result, List<SkuDetails> skuDetails);
}
