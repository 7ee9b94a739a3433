/*
 * Wraps a Google Play BillingClient built on the application context. It keeps in-memory caches of
 * SkuDetails, split into an in-app map and a subscription map, and of acknowledged purchases keyed
 * by sku. The static helpers take a bit mask whose set bits replace arguments with defaults, then
 * pass their work to ensureConnected as a Function0. As a result, each query and the subscribe
 * flow run only once the client is ready or ConnectListener has connected it. Results come back
 * through callback objects given to the client, and connection failures in subscribe go to
 * purchaseListeners or subsListeners depending on skuType.
 */
package app.dorneren.async;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BillingManager {
    public static BillingManager instance;
    /**
     * Simple class name, read as the log tag by the nested failure listener and by
     * SubscribeLaunchAction.
     */
    public final String tag;
    public final Handler mainHandler;
    /**
     * Filled by handlePurchase with acknowledged purchases keyed by their first sku; a later
     * purchase of the same sku replaces the entry.
     */
    public final Map<String, Purchase> purchasesBySku;
    public final Queue<Purchase> pendingPurchases;
    public final BillingClient billingClient;
    /**
     * Copy-on-write lists let listeners be added or removed while a failure broadcast is iterating
     * them; this list is notified when skuType is "inapp".
     */
    public final List<Listener> purchaseListeners;
    /**
     * SkuDetails caches read by SubscribeLaunchAction; the in-app map serves type "inapp" and the
     * subscription map serves every other type string.
     */
    public final Map<String, SkuDetails> inappSkuDetails;
    public final Map<String, SkuDetails> subsSkuDetails;
    public final List<Listener> subsListeners;
    /**
     * Starts as "inapp" and is overwritten by each subscribe call; the connection-failure listener
     * reads it when it fires to choose which listener list to notify.
     */
    public String skuType;

    public BillingManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        tag = BillingManager.class.getSimpleName();
        MultiCallbackListener updatesListener = new MultiCallbackListener(this, 11);
        Context applicationContext = context.getApplicationContext();
        // Only the application context is handed to the client, and a null one is rejected before
        // the client or any collection is created.
        if (applicationContext == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        billingClient = new BillingClientImpl(null, true, applicationContext, updatesListener);
        skuType = "inapp";
        purchaseListeners = new CopyOnWriteArrayList<>();
        mainHandler = new Handler(Looper.getMainLooper());
        purchasesBySku = new ConcurrentHashMap<>();
        pendingPurchases = new ConcurrentLinkedQueue<>();
        inappSkuDetails = new ConcurrentHashMap<>();
        subsListeners = new CopyOnWriteArrayList<>();
        new ConcurrentHashMap<>();
        new ConcurrentLinkedQueue<>();
        subsSkuDetails = new ConcurrentHashMap<>();
    }

    // bit 1 of mask selects the default type
    public static void clearSkuDetails(BillingManager manager, String type, int mask) {
        String skuType;
        // Example: mask 1 clears the in-app map whatever type holds, while mask 0 with "subs"
        // clears the subscription map.
        if ((mask & 1) != 0) {
            skuType = "inapp";
        } else {
            skuType = type;
        }
        Intrinsics.checkNotNullParameter(skuType, "type");
        if (Intrinsics.areEqual(skuType, "inapp")) {
            manager.inappSkuDetails.clear();
        } else {
            manager.subsSkuDetails.clear();
        }
    }

    // runs the action once the client is connected; mask bits select default arguments
    public static void ensureConnected(BillingManager manager, Function0 action, Function1 onRecallConnFail, String type, int mask) {
        // Bits 1, 2 and 4 replace the action, the failure callback and the type with a no-op, a
        // no-op and "inapp". Every caller in this class passes 4 with a null type, so those calls
        // never reach the subscription feature check.
        if ((mask & 1) != 0) {
            action = NoOpAction.INSTANCE;
        }
        if ((mask & 2) != 0) {
            onRecallConnFail = NoOpIntConsumer.INSTANCE;
        }
        String skuType = (mask & 4) != 0 ? "inapp" : type;
        // When the client is already ready, the action runs synchronously on the calling thread.
        if (manager.billingClient.isReady()) {
            if (Intrinsics.areEqual(skuType, "inapp")) {
                action.invoke();
            } else {
                // subscriptions need a connected client that supports them
                if (manager.billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS).getResponseCode() == 0) {
                    action.invoke();
                } else {
                    onRecallConnFail.invoke(-10);
                }
            }
        } else {
            // ConnectListener receives the outcome and runs the action or the failure callback
            // on the main handler.
            manager.billingClient.startConnection(new ConnectListener(manager, action, onRecallConnFail));
        }
    }

    /**
     * Acknowledged purchases are cached under their first sku and reported at once with true.
     * Others are acknowledged first, and PurchaseAckListener receives the outcome. getSkus must not
     * be empty.
     */
    public final void handlePurchase(Purchase purchase, Function2<? super Boolean, ? super Purchase2, Unit> callback) {
        if (purchase.isAcknowledged()) {
            String sku = purchase.getSkus().get(0);
            Intrinsics.checkNotNullExpressionValue(sku, "purchase.skus[0]");
            this.purchasesBySku.put(sku, purchase);
            Boolean acknowledged = Boolean.TRUE;
            // The callback receives a Purchase2 copy of the purchase's fields rather than the
            // Purchase itself; Purchase2 is also the type consumePurchase takes.
            Purchase2 result = new Purchase2();
            result.originalJson = purchase.getOriginalJson();
            result.packageName = purchase.getPackageName();
            result.orderId = purchase.getOrderId();
            result.purchaseToken = purchase.getPurchaseToken();
            result.signature = purchase.getSignature();
            result.skus = purchase.getSkus();
            callback.invoke(acknowledged, result);
        } else {
            String token = purchase.getPurchaseToken();
            // An unacknowledged purchase without a token cannot be acknowledged, so this throws
            // before the client is called.
            if (token == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }

            AcknowledgePurchaseParams request = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build();
            this.billingClient.acknowledgePurchase(request, new PurchaseAckListener(this, purchase, callback));
        }
    }

    // mask bits select default arguments
    public static void queryPurchases(BillingManager manager, Function2 onQuerySuc, Function1 onQueryPurchaseFail, String type, int mask) {
        Function1 onFail;
        // Bit 2 defaults the failure callback and bit 4 the type; bit 1 is not consulted, so
        // onQuerySuc is always used as given.
        if ((mask & 2) != 0) {
            onFail = NoOpIntConsumer.INSTANCE;
        } else {
            onFail = onQueryPurchaseFail;
        }
        String skuType;
        if ((mask & 4) != 0) {
            skuType = "inapp";
        } else {
            skuType = type;
        }
        Intrinsics.checkNotNullParameter(onFail, "onQueryPurchaseFail");
        Intrinsics.checkNotNullParameter(skuType, "type");
        // The query runs inside BillingQueryAction once connected, while QueryConnFailAction
        // handles a failed connection; both get the same failure callback.
        ensureConnected(manager, new BillingQueryAction(manager, skuType, onQuerySuc, onFail),
            new QueryConnFailAction(manager, onFail), null, 4);
    }

    // mask bits select default arguments
    public static void querySkuDetails(BillingManager manager, List skuList, Function1 onQuerySkuSuc, Function1 onQuerySkuFail,
        Function0 onQuerySkuFinish, String type, int mask) {
        // Bits 2, 4, 8 and 0x10 default the success, failure and finish callbacks and the type, in
        // that order. For example, mask 0x18 keeps both given callbacks but uses a no-op finish
        // and "inapp".
        Function1 onSuccess = (mask & 2) != 0 ? EmptyMapAction.INSTANCE : onQuerySkuSuc;
        Function1 onFail;
        if ((mask & 4) != 0) {
            onFail = NoOpIntConsumer.INSTANCE;
        } else {
            onFail = onQuerySkuFail;
        }
        if ((mask & 8) != 0) {
            onQuerySkuFinish = NoOpAction.INSTANCE;
        }
        String skuType = (mask & 0x10) != 0 ? "inapp" : type;
        Objects.requireNonNull(manager);
        Intrinsics.checkNotNullParameter(skuList, "skuIds");
        Intrinsics.checkNotNullParameter(onFail, "onQuerySkuFail");
        Intrinsics.checkNotNullParameter(onQuerySkuFinish, "onQuerySkuFinish");
        Intrinsics.checkNotNullParameter(skuType, "type");
        // SkuQueryAction does the query after connecting and SkuDetailsConnFailAction handles a
        // failed connection; both receive the finish callback.
        ensureConnected(manager, new SkuQueryAction(skuList, skuType, manager, onFail, onQuerySkuFinish, onSuccess),
            new SkuDetailsConnFailAction(manager, onFail, onQuerySkuFinish), null, 4);
    }

    /**
     * All callbacks and the purchase token are required. The client answers a disconnected state
     * at once, without reconnecting.
     */
    public final void consumePurchase(Purchase2 purchase, Function0<Unit> onConsumeSuc, Function1<? super Integer, Unit> onConsumeFail, Function0<Unit> onConsumeFinish) {
        Intrinsics.checkNotNullParameter(purchase, "purchase");
        Intrinsics.checkNotNullParameter(onConsumeSuc, "consumeSuc");
        Intrinsics.checkNotNullParameter(onConsumeFail, "consumeFail");
        Intrinsics.checkNotNullParameter(onConsumeFinish, "consumeFinish");
        String token = purchase.purchaseToken;
        // A null token makes this throw before any request is built.
        Intrinsics.checkNotNull(token);
        ConsumeParams request = ConsumeParams.newBuilder().setPurchaseToken(token).build();
        // ConsumeCallbacks receives the client's result together with all three callbacks.
        ConsumeCallbacks callbacks = new ConsumeCallbacks(this, onConsumeSuc, onConsumeFail, onConsumeFinish);
        this.billingClient.consumeAsync(request, callbacks);
    }

    public final void subscribe(final Activity activity, final String skuId, final String type) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(skuId, "skuId");
        Intrinsics.checkNotNullParameter(type, "type");
        // Stored on the shared field before connecting, because SubscribeFailListener reads the
        // field when it fires; a later subscribe call changes the choice for any failure still
        // pending.
        this.skuType = type;

        // notifies the listeners of the current sku type when the connection fails
        final class SubscribeFailListener extends Lambda implements Function1 {
            @Override
            public Object invoke(Object code) {
                // The connection failure code is forwarded unchanged to every listener in the
                // chosen list through onSelected.
                int intValue = ((Number) code).intValue();
                String logTag = BillingManager.this.tag;
                Intrinsics.stringPlus("subscribe-onConnFail-code:", intValue);
                if (Intrinsics.areEqual(BillingManager.this.skuType, "inapp")) {
                    Iterator<Listener> iterator = BillingManager.this.purchaseListeners.iterator();
                    while (iterator.hasNext()) {
                        iterator.next().onSelected(intValue);
                    }
                } else {
                    Iterator<Listener> iterator = BillingManager.this.subsListeners.iterator();
                    while (iterator.hasNext()) {
                        iterator.next().onSelected(intValue);
                    }
                }
                return Unit.INSTANCE;
            }

            SubscribeFailListener() {
                super(1);
            }
        }

        // With mask 4, ensureConnected treats the call as "inapp", so subscription support is not
        // checked here; SubscribeLaunchAction still uses type to pick the cache and the query
        // type.
        ensureConnected(this, new SubscribeLaunchAction(type, this, skuId, activity),
            new SubscribeFailListener(), null, 4);
    }

}
