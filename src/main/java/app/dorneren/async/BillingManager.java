package app.dorneren.async;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.play_billing.zza;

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

/**
 * Caches purchases by sku and sku details per type. "inapp" uses one map and any other type uses
 * the subscription map. Each request runs only once the billing client is connected.
 */
public final class BillingManager {
    public static BillingManager instance;
    public final String tag;
    public final Handler mainHandler;
    public final Map<String, Purchase> purchasesBySku;
    public final Queue<Purchase> pendingPurchases;
    public final BillingClient billingClient;
    public final List<Listener> purchaseListeners;
    public final Map<String, SkuDetails> inappSkuDetails;
    public final Map<String, SkuDetails> subsSkuDetails;
    public final List<Listener> subsListeners;
    public String skuType;

    public BillingManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        tag = BillingManager.class.getSimpleName();
        // The updates listener is built first because the client constructor takes it.
        IndexedCallback updatesListener = new IndexedCallback(this, 11);
        Context applicationContext = context.getApplicationContext();
        // getApplicationContext can return null, so reject it here instead of handing null to the
        // client.
        if (applicationContext == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        billingClient = new BillingClientImpl(null, true, applicationContext, updatesListener);
        // subscribe overwrites this value. SubscribeFailListener reads it to choose which listener
        // list to notify.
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
        if ((mask & 1) != 0) {
            skuType = "inapp";
        } else {
            skuType = type;
        }
        Intrinsics.checkNotNullParameter(skuType, "type");
        // Any type other than "inapp" clears the subscription map, not only "subs".
        if (Intrinsics.areEqual(skuType, "inapp")) {
            manager.inappSkuDetails.clear();
        } else {
            manager.subsSkuDetails.clear();
        }
    }

    // runs the action once the client is connected; mask bits select default arguments
    public static void ensureConnected(BillingManager manager, Function0 action, Function1 onRecallConnFail, String type, int mask) {
        // Bit 1 replaces the action, bit 2 the failure callback, and bit 4 forces "inapp". Callers
        // here pass a null type together with mask 4.
        if ((mask & 1) != 0) {
            action = DefaultConnAction.INSTANCE;
        }
        if ((mask & 2) != 0) {
            onRecallConnFail = NoOpIntConsumer.INSTANCE;
        }
        String skuType = (mask & 4) != 0 ? "inapp" : type;
        if (manager.billingClient.isReady()) {
            if (Intrinsics.areEqual(skuType, "inapp")) {
                action.invoke();
            } else {
                BillingClientImpl client = (BillingClientImpl) manager.billingClient;
                // subscriptions need a connected client that supports them
                if ((!client.isReady() ? BillingCodes.DISCONNECTED : client.i ? BillingCodes.OK : BillingCodes.UNSUPPORTED).code == 0) {
                    action.invoke();
                } else {
                    // The action is skipped and -10 goes to the failure callback; no reconnect is
                    // attempted.
                    onRecallConnFail.invoke(-10);
                }
            }
        } else {
            // Every branch below calls onSetupFinished once, except a successful bind. That case
            // returns and leaves the result to the BillingServiceConnection holding
            // connectListener.
            BillingClient billingClient = manager.billingClient;
            ConnectListener connectListener = new ConnectListener(manager, action, onRecallConnFail);
            BillingClientImpl client = (BillingClientImpl) billingClient;
            if (client.isReady()) {
                zza.zzj("BillingClient", "Service connection is valid. No need to re-initialize.");
                connectListener.onSetupFinished(BillingCodes.OK);
            } else if (client.a == 1) {
                zza.zzk("BillingClient", "Client is already in the process of connecting to billing service.");
                connectListener.onSetupFinished(BillingCodes.ALREADY_CONNECTING);
            } else if (client.a == 3) {
                zza.zzk("BillingClient",
                        "Client was already closed and can't be reused. Please create another instance.");
                connectListener.onSetupFinished(BillingCodes.DISCONNECTED);
            } else {
                // Set to 1 before binding and back to 0 when no bind happens, so a call made
                // during the attempt takes the branch above.
                client.a = 1;
                BroadcastManager broadcastManager = client.d;
                PurchasesReceiver receiver = (PurchasesReceiver) broadcastManager.receiver;
                Context receiverContext = (Context) broadcastManager.context;
                IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                // The flag keeps repeated connection attempts from registering the receiver twice.
                if (!receiver.registered) {
                    receiverContext.registerReceiver((PurchasesReceiver) receiver.manager.receiver, filter);
                    receiver.registered = true;
                }
                zza.zzj("BillingClient", "Starting in-app billing setup.");
                client.h = new BillingServiceConnection(client, connectListener);
                Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                intent.setPackage("com.android.vending");
                List<ResolveInfo> services = client.f.getPackageManager().queryIntentServices(intent, 0);
                // Only the first resolved service is used, and only if it belongs to
                // com.android.vending and has a class name.
                if (services != null && !services.isEmpty()) {
                    ServiceInfo serviceInfo = services.get(0).serviceInfo;
                    if (serviceInfo != null) {
                        String packageName = serviceInfo.packageName;
                        String name = serviceInfo.name;
                        if ("com.android.vending".equals(packageName) && name != null) {
                            ComponentName componentName = new ComponentName(packageName, name);
                            Intent bindIntent = new Intent(intent);
                            bindIntent.setComponent(componentName);
                            bindIntent.putExtra("playBillingLibraryVersion", client.b);
                            // Flag 1 is Context.BIND_AUTO_CREATE.
                            if (client.f.bindService(bindIntent, client.h, 1)) {
                                zza.zzj("BillingClient", "Service was bonded successfully.");
                                return;
                            }
                            zza.zzk("BillingClient", "Connection to Billing service is blocked.");
                        } else {
                            zza.zzk("BillingClient", "The device doesn't have valid Play Store.");
                        }
                    }
                }
                // Reached whenever no bind happened: no service, wrong package or missing name, or
                // bindService refused.
                client.a = 0;
                zza.zzj("BillingClient", "Billing service unavailable on device.");
                connectListener.onSetupFinished(BillingCodes.UNAVAILABLE);
            }
        }
    }

    /**
     * Acknowledged purchases are cached under their first sku and reported at once with true.
     * Others are acknowledged first, and IndexedCallback3 receives the outcome. getSkus must not
     * be empty.
     */
    public final void handlePurchase(Purchase purchase, Function2<? super Boolean, ? super Purchase2, Unit> callback) {
        if (purchase.isAcknowledged()) {
            String sku = purchase.getSkus().get(0);
            Intrinsics.checkNotNullExpressionValue(sku, "purchase.skus[0]");
            this.purchasesBySku.put(sku, purchase);
            Boolean acknowledged = Boolean.TRUE;
            Purchase2 result = new Purchase2();
            purchase.a();
            purchase.c.optString("obfuscatedAccountId");
            purchase.c.optString("obfuscatedProfileId");
            purchase.c.optString("developerPayload");
            purchase.isAcknowledged();
            purchase.c.optBoolean("autoRenewing");
            purchase.c.optString("orderId");
            result.packageName = purchase.a;
            purchase.c.optString("packageName");
            purchase.c.optLong("purchaseTime");
            result.purchaseToken = purchase.getPurchaseToken();
            purchase.c.optInt("quantity", 1);
            result.jsonStr = purchase.b;
            result.skus = purchase.getSkus();
            callback.invoke(acknowledged, result);
        } else {
            String token = purchase.getPurchaseToken();
            // An unacknowledged purchase needs a token before it can be acknowledged.
            if (token == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }

            AckRequest request = new AckRequest();
            request.purchaseToken = token;
            this.billingClient.acknowledgePurchase(request, new IndexedCallback3(this, purchase, callback, 5));
        }
    }

    // mask bits select default arguments
    public static void queryPurchases(BillingManager manager, Function2 onQuerySuc, Function1 onQueryPurchaseFail, String type, int mask) {
        // Bit 2 defaults the failure callback and bit 4 the type; onQuerySuc is used as given.
        Function1 onFail;
        if ((mask & 2) != 0) {
            onFail = DefaultPurchaseFail.INSTANCE;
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
        // Mask 4 with a null type makes ensureConnected take its "inapp" path. The real type
        // travels inside BillingQueryAction.
        ensureConnected(manager, new BillingQueryAction(manager, skuType, onQuerySuc, onFail),
            new QueryConnFailAction(manager, onFail), null, 4);
    }

    // mask bits select default arguments
    public static void querySkuDetails(BillingManager manager, List skuList, Function1 onQuerySkuSuc, Function1 onQuerySkuFail,
        Function0 onQuerySkuFinish, String type, int mask) {
        // Bits 2, 4, 8 and 0x10 default the success, failure and finish callbacks and the type.
        Function1 onSuccess = (mask & 2) != 0 ? DefaultSkuSuccess.INSTANCE : onQuerySkuSuc;
        Function1 onFail;
        if ((mask & 4) != 0) {
            onFail = DefaultSkuFail.INSTANCE;
        } else {
            onFail = onQuerySkuFail;
        }
        if ((mask & 8) != 0) {
            onQuerySkuFinish = DefaultSkuFinish.INSTANCE;
        }
        String skuType = (mask & 0x10) != 0 ? "inapp" : type;
        Objects.requireNonNull(manager);
        Intrinsics.checkNotNullParameter(skuList, "skuIds");
        Intrinsics.checkNotNullParameter(onFail, "onQuerySkuFail");
        Intrinsics.checkNotNullParameter(onQuerySkuFinish, "onQuerySkuFinish");
        Intrinsics.checkNotNullParameter(skuType, "type");
        // As in queryPurchases, the connection step always takes the "inapp" path; SkuQueryAction
        // carries the type.
        ensureConnected(manager, new SkuQueryAction(skuList, skuType, manager, onFail, onQuerySkuFinish, onSuccess),
            new SkuDetailsConnFailAction(manager, onFail, onQuerySkuFinish), null, 4);
    }

    /**
     * All callbacks and the purchase token are required. A disconnected client reports
     * DISCONNECTED at once without reconnecting. Otherwise the consume task has 30000 ms, after
     * which ConsumeTimeout reports for it.
     */
    public final void consumePurchase(Purchase2 purchase, Function0<Unit> onConsumeSuc, Function1<? super Integer, Unit> onConsumeFail, Function0<Unit> onConsumeFinish) {
        Intrinsics.checkNotNullParameter(purchase, "purchase");
        Intrinsics.checkNotNullParameter(onConsumeSuc, "consumeSuc");
        Intrinsics.checkNotNullParameter(onConsumeFail, "consumeFail");
        Intrinsics.checkNotNullParameter(onConsumeFinish, "consumeFinish");
        String token = purchase.purchaseToken;
        Intrinsics.checkNotNull(token);
        ConsumeRequest request = new ConsumeRequest();
        request.purchaseToken = token;
        BillingClient client = this.billingClient;
        ConsumeCallbacks callbacks = new ConsumeCallbacks(this, onConsumeSuc, onConsumeFail, onConsumeFinish);
        BillingClientImpl clientImpl = (BillingClientImpl) client;
        if (!clientImpl.isReady()) {
            callbacks.onConsumeResult(BillingCodes.DISCONNECTED, request.purchaseToken);
        } else if (clientImpl.i(new ConsumeTask(clientImpl, request, callbacks), 30000L, new ConsumeTimeout(callbacks, request), clientImpl.f()) == null) {
            // the consume task could not be scheduled
            callbacks.onConsumeResult(clientImpl.h(), request.purchaseToken);
        }
    }

    public final void subscribe(final Activity activity, final String skuId, final String type) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(skuId, "skuId");
        Intrinsics.checkNotNullParameter(type, "type");
        // The field is shared, so a later subscribe call changes which list an earlier call's
        // connection failure notifies.
        this.skuType = type;

        // notifies the listeners of the current sku type when the connection fails
        final class SubscribeFailListener extends Lambda implements Function1 {
            @Override
            public Object invoke(Object code) {
                int intValue = ((Number) code).intValue();
                String logTag = BillingManager.this.tag;
                Intrinsics.stringPlus("subscribe-onConnFail-code:", intValue);
                if (Intrinsics.areEqual(BillingManager.this.skuType, "inapp")) {
                    Iterator<Listener> iterator = BillingManager.this.purchaseListeners.iterator();
                    while (iterator.hasNext()) {
                        iterator.next().onFail(intValue);
                    }
                } else {
                    Iterator<Listener> iterator = BillingManager.this.subsListeners.iterator();
                    while (iterator.hasNext()) {
                        iterator.next().onFail(intValue);
                    }
                }
                return Unit.INSTANCE;
            }

            SubscribeFailListener() {
                super(1);
            }
        }

        // Mask 4 sends this down the "inapp" connection path; SubscribeLaunchAction uses the real
        // type.
        ensureConnected(this, new SubscribeLaunchAction(type, this, skuId, activity),
            new SubscribeFailListener(), null, 4);
    }

}
