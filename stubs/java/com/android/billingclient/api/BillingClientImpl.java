/* Stand-in for Google Play Billing (not served by any registry): a store where nothing is paid.
   Connecting succeeds, and features count as supported once connected; product queries answer
   SERVICE_UNAVAILABLE with no products; purchase queries answer OK with no purchases; a purchase
   flow never starts and reports SERVICE_UNAVAILABLE to the purchases listener. Acknowledging or
   consuming a purchase (which can only come from a test handing one to the listener itself)
   answers OK. Every answer is posted to the main looper. */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

public class BillingClientImpl extends BillingClient {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean connected;

    public BillingClientImpl(String version, boolean enablePendingPurchases, Context context,
            PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    private static BillingResult result(int responseCode, String debugMessage) {
        return BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(debugMessage).build();
    }

    @Override
    public boolean isReady() {
        return connected;
    }

    @Override
    public BillingResult isFeatureSupported(String feature) {
        return connected ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        connected = true;
        mainHandler.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        BillingResult unavailable = result(BillingResponseCode.SERVICE_UNAVAILABLE, "Billing is not available");
        mainHandler.post(() -> listener.onSkuDetailsResponse(unavailable, Collections.emptyList()));
    }

    @Override
    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        mainHandler.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""),
                Collections.emptyList()));
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult unavailable = result(BillingResponseCode.SERVICE_UNAVAILABLE, "Billing is not available");
        if (purchasesUpdatedListener != null) {
            mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(unavailable, null));
        }
        return unavailable;
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK, "")));
    }

    @Override
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        String token = params.getPurchaseToken();
        mainHandler.post(() -> listener.onConsumeResponse(result(BillingResponseCode.OK, ""), token));
    }
}
