/* Stand-in for Google Play Billing (not served by any registry): answer to a consumption. */
package com.android.billingclient.api;

public interface ConsumeResponseListener {

    void onConsumeResponse(BillingResult result, String purchaseToken);
}
