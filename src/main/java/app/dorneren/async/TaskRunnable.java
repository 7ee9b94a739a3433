package app.dorneren.async;

import com.google.zxing.qrcode.encoder.MinimalEncoder.ResultList;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.android.billingclient.api.Purchase;
import com.facebook.FacebookException;
import com.facebook.FacebookServiceException;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one of several callbacks picked by type, with its arguments in three untyped slots. The
 * type decides how the slots are cast, so a slot holding the wrong kind of object throws
 * ClassCastException only when run() executes.
 */
public final class TaskRunnable implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    public TaskRunnable(Object obj, Object obj2, Object obj3, int i) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        if (i == 0) {
            ResultForwarder forwarder = (ResultForwarder) this.first;
            NamedResult namedResult = (NamedResult) this.second;
            ResultList resultList = (ResultList) this.third;
            // Types 0 and 1 both end in forwarder.listener.onResult. Type 0 takes the name and
            // items from its wrapper objects.
            forwarder.listener.onResult(namedResult.getName(), (List) resultList.items);
        } else if (i != 1) {
            if (i == 2) {
                // Types 2 to 5 only cast the three slots and pass them, in order, to static
                // methods.
                com.applovin.exoplayer2.b.g.a.f((com.applovin.exoplayer2.b.g.a) this.first, (com.applovin.exoplayer2.v) this.second, (com.applovin.exoplayer2.c.h) this.third);
            } else if (i == 3) {
                com.applovin.exoplayer2.d.g.a.a((com.applovin.exoplayer2.d.g.a) this.first, (com.applovin.exoplayer2.d.g) this.second, (Exception) this.third);
            } else if (i == 4) {
                com.applovin.exoplayer2.h.q.a.c((com.applovin.exoplayer2.h.q.a) this.first, (com.applovin.exoplayer2.h.q) this.second, (com.applovin.exoplayer2.h.m) this.third);
            } else if (i == 5) {
                com.applovin.exoplayer2.m.n.a.c((com.applovin.exoplayer2.m.n.a) this.first, (com.applovin.exoplayer2.v) this.second, (com.applovin.exoplayer2.c.h) this.third);
            } else if (i == 6) {
                // Type 6 sends the install event only if no timestamp is stored under the key
                // built from applicationId.
                Context context = (Context) this.first;
                String prefsName = (String) this.second;
                String applicationId = (String) this.third;
                InstallPingSender installPingSender = InstallPingSender.INSTANCE;
                // The whole step is skipped while CrashGuard flags InstallPingSender. Any
                // throwable inside goes to CrashGuard.handle and does not propagate.
                if (!CrashGuard.isCrashing(InstallPingSender.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(context, "$context");
                        SharedPreferences sharedPreferences = context.getSharedPreferences(prefsName, 0);
                        String key = Intrinsics.stringPlus(applicationId, "pingForOnDevice");
                        // A missing key reads as 0, which means "never sent".
                        long lastPing = sharedPreferences.getLong(key, 0L);
                        if (lastPing == 0) {
                            RemoteEventService service = RemoteEventService.INSTANCE;
                            if (!CrashGuard.isCrashing(RemoteEventService.class)) {
                                try {
                                    Intrinsics.checkNotNullParameter(applicationId, "applicationId");
                                    service.sendEvent(RemoteEventService.EventType.MOBILE_APP_INSTALL, applicationId, EmptyListHolder.INSTANCE);
                                } catch (Throwable throwable) {
                                    CrashGuard.handle(throwable, RemoteEventService.class);
                                }
                            }
                            // This is written even when sendEvent threw, because that failure is
                            // caught above. Later runs then find a nonzero value and skip the
                            // send.
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putLong(key, System.currentTimeMillis());
                            edit.apply();
                        }
                    } catch (Throwable throwable2) {
                        CrashGuard.handle(throwable2, InstallPingSender.class);
                    }
                }
            } else if (i == 7) {
                AuthValuesHandler handler = (AuthValuesHandler) this.first;
                AuthClient.Request request = (AuthClient.Request) this.second;
                Bundle bundle = (Bundle) this.third;
                Intrinsics.checkNotNullParameter(handler, "this$0");
                Intrinsics.checkNotNullParameter(request, "$request");
                Intrinsics.checkNotNullParameter(bundle, "$values");
                // A FacebookException from prepare, or from the success call to complete, leads to
                // a second complete call that carries the error and null values.
                try {
                    handler.prepare(request, bundle);
                    handler.complete(request, bundle, null);
                } catch (FacebookException e) {
                    handler.complete(request, null, e);
                }
            } else if (i == 8) {
                AuthExtrasHandler handler2 = (AuthExtrasHandler) this.first;
                AuthClient.Request request2 = (AuthClient.Request) this.second;
                Bundle bundle2 = (Bundle) this.third;
                Intrinsics.checkNotNullParameter(handler2, "this$0");
                Intrinsics.checkNotNullParameter(request2, "$request");
                Intrinsics.checkNotNullParameter(bundle2, "$extras");
                // FacebookServiceException must be caught before its superclass FacebookException.
                // The service error supplies type, message and the code as text; the generic one
                // supplies only a message.
                try {
                    handler2.prepare(request2, bundle2);
                    handler2.onSuccess(request2, bundle2);
                } catch (FacebookServiceException e) {
                    AuthRequestError requestError = e.d;
                    handler2.onError(request2, requestError.errorType, requestError.getErrorMessage(), String.valueOf(requestError.errorCode));
                } catch (FacebookException e) {
                    handler2.onError(request2, null, e.getMessage(), null);
                }
            } else if (i == 9) {
                final BillingResponse billingResponse = (BillingResponse) this.first;
                List list = (List) this.second;
                final BillingManager this$0 = (BillingManager) this.third;
                Intrinsics.checkNotNullParameter(billingResponse, "$billingResult");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A response code other than 0 (OK), a null purchase list or an empty one all
                // notify every listener of the matching sku type with the code. With OK and an
                // empty list, listeners receive 0.
                if (billingResponse.responseCode != 0 || list == null || list.isEmpty()) {
                    if (Intrinsics.areEqual(this$0.skuType, "inapp")) {
                        Iterator iterator = this$0.purchaseListeners.iterator();
                        while (iterator.hasNext()) {
                            ((BillingListener) iterator.next()).onSelected(billingResponse.responseCode);
                        }
                    } else {
                        Iterator iterator2 = this$0.subsListeners.iterator();
                        while (iterator2.hasNext()) {
                            ((BillingListener) iterator2.next()).onSelected(billingResponse.responseCode);
                        }
                    }
                } else {
                    // Only the first purchase is looked at.
                    final Purchase purchase = (Purchase) list.get(0);
                    // Only state 1 (PURCHASED) is handled. Any other state produces no callback at
                    // all.
                    if (purchase.getPurchaseState() == 1) {
                        // In-app purchases go straight to the listeners, with no acknowledgement
                        // check.
                        if (Intrinsics.areEqual(this$0.skuType, "inapp")) {
                            for (final BillingListener listener : this$0.purchaseListeners) {
                                // Each listener gets its own PurchaseInfo. Only originalJson,
                                // purchaseToken, signature and products are filled in.
                                PurchaseInfo purchaseInfo = new PurchaseInfo();
                                purchase.getPurchaseState();
                                purchase.c.optString("obfuscatedAccountId");
                                purchase.c.optString("obfuscatedProfileId");
                                purchase.c.optString("developerPayload");
                                purchase.isAcknowledged();
                                purchase.c.optBoolean("autoRenewing");
                                purchase.c.optString("orderId");
                                purchaseInfo.originalJson = purchase.a;
                                purchase.c.optString("packageName");
                                purchase.c.optLong("purchaseTime");
                                purchaseInfo.purchaseToken = purchase.getPurchaseToken();
                                purchase.c.optInt("quantity", 1);
                                purchaseInfo.signature = purchase.b;
                                purchaseInfo.products = purchase.c();
                                listener.onItemChanged(purchaseInfo);
                            }
                            return;
                        }
                        // Subscriptions reach listeners only once they are acknowledged.
                        if (purchase.isAcknowledged()) {
                            for (final BillingListener listener2 : this$0.subsListeners) {
                                PurchaseInfo purchaseInfo2 = new PurchaseInfo();
                                purchase.getPurchaseState();
                                purchase.c.optString("obfuscatedAccountId");
                                purchase.c.optString("obfuscatedProfileId");
                                purchase.c.optString("developerPayload");
                                purchase.isAcknowledged();
                                purchase.c.optBoolean("autoRenewing");
                                purchase.c.optString("orderId");
                                purchaseInfo2.originalJson = purchase.a;
                                purchase.c.optString("packageName");
                                purchase.c.optLong("purchaseTime");
                                purchaseInfo2.purchaseToken = purchase.getPurchaseToken();
                                purchase.c.optInt("quantity", 1);
                                purchaseInfo2.signature = purchase.b;
                                purchaseInfo2.products = purchase.c();
                                listener2.onItemChanged(purchaseInfo2);
                            }
                        } else {
                            // An unacknowledged subscription is acknowledged here. No listener is
                            // called on this path.
                            String token = purchase.getPurchaseToken();
                            if (token != null) {
                                AcknowledgeParams params = new AcknowledgeParams();
                                params.purchaseToken = token;
                                this$0.billingClient.acknowledgePurchase(params, new TaggedCallback(this$0, purchase, 12));
                                return;
                            }
                            // This is thrown out of run() to the caller's thread.
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                    }
                }
            } else if (i != 10) {
                // Every type not matched above lands here, including negative values and values
                // above 10.
                Worker.Job.Step step = (Worker.Job.Step) this.first;
                final ErrorCallback callback = (ErrorCallback) this.second;
                final Throwable error = (Throwable) this.third;
                callback.onError(step.this$0, error);
            } else {
                final BillingResponse result = (BillingResponse) this.first;
                final Function0 onConnSuc = (Function0) this.second;
                final Function1 onConnFail = (Function1) this.third;
                Intrinsics.checkNotNullParameter(result, "$result");
                Intrinsics.checkNotNullParameter(onConnSuc, "$onConnSuc");
                Intrinsics.checkNotNullParameter(onConnFail, "$onConnFail");
                int i3 = result.responseCode;
                // 0 is OK. Any other code is boxed and passed to the failure callback.
                if (i3 == 0) {
                    onConnSuc.invoke();
                } else {
                    onConnFail.invoke(Integer.valueOf(i3));
                }
            }
        } else {
            // Type 1 receives the name and items already unwrapped.
            ResultForwarder forwarder2 = (ResultForwarder) this.first;
            String name = (String) this.second;
            List items = (List) this.third;
            forwarder2.listener.onResult(name, items);
        }
    }
}
