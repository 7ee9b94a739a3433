/*
 * Carries one deferred action as an int code plus three untyped objects; on run it casts the
 * objects to what that code needs and performs the action. Codes 0 and 1 report a query to a Room
 * query callback, 2 to 5 hand the objects to static methods on com.applovin.exoplayer2 types, 6
 * sends a one-time on-device install ping, 7 and 8 finish a Facebook login code exchange, 9 passes
 * a Play Billing purchase result to listeners, 10 reports a billing connection result, and every
 * other code reports a Retrofit call failure.
 */
package app.dorneren.async;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.facebook.FacebookException;
import com.facebook.FacebookRequestError;
import com.facebook.FacebookServiceException;
import com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager;
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.facebook.login.CustomTabLoginMethodHandler;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginHandlers;
import com.facebook.login.NativeAppLoginMethodHandler;

import androidx.room.QueryCallbackHost;
import androidx.room.QueryInterceptorProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TaskRunnable implements Runnable {
    /**
     * Read on each run and never checked by the constructor; values 0 to 10 have their own
     * branches.
     */
    public final int type;
    /**
     * The meaning and type of first, second and third depend on type; each branch casts them, so a
     * mismatch surfaces as ClassCastException only when run executes.
     */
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
        // The chain tests 0 first, then sends every value except 1 into the nested tests, so type
        // 1 is handled by the final else.
        int i = this.type;
        if (i == 0) {
            QueryCallbackHost database = (QueryCallbackHost) this.first;
            SupportSQLiteQuery query = (SupportSQLiteQuery) this.second;
            QueryInterceptorProgram program = (QueryInterceptorProgram) this.third;
            // Types 0 and 1 both end in the database's query callback. Type 0 takes the SQL and
            // the bound arguments from the query and the program that recorded them.
            database.queryCallback.onQuery(query.getSql(), program.getBindArgsCache$room_runtime_release());
        } else if (i != 1) {
            // Codes 2 to 5 only forward the three objects, cast to the listed types, to one static
            // method each.
            if (i == 2) {
                com.applovin.exoplayer2.b.g.a.f((com.applovin.exoplayer2.b.g.a) this.first, (com.applovin.exoplayer2.v) this.second, (com.applovin.exoplayer2.c.h) this.third);
            } else if (i == 3) {
                com.applovin.exoplayer2.d.g.a.a((com.applovin.exoplayer2.d.g.a) this.first, (com.applovin.exoplayer2.d.g) this.second, (Exception) this.third);
            } else if (i == 4) {
                com.applovin.exoplayer2.h.q.a.c((com.applovin.exoplayer2.h.q.a) this.first, (com.applovin.exoplayer2.h.q) this.second, (com.applovin.exoplayer2.h.m) this.third);
            } else if (i == 5) {
                com.applovin.exoplayer2.m.n.a.c((com.applovin.exoplayer2.m.n.a) this.first, (com.applovin.exoplayer2.v) this.second, (com.applovin.exoplayer2.c.h) this.third);
            } else if (i == 6) {
                // Code 6 holds a context, the name of a preferences file and an application id.
                Context context = (Context) this.first;
                String prefsName = (String) this.second;
                String applicationId = (String) this.third;
                // The whole step is skipped while CrashShieldHandler flags
                // OnDeviceProcessingManager. Any throwable inside goes to handleThrowable and does
                // not propagate.
                if (!CrashShieldHandler.isObjectCrashing(OnDeviceProcessingManager.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(context, "$context");
                        SharedPreferences sharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                        // There is one key per application id, so each id pings once; id 123 would
                        // use the key 123pingForOnDevice.
                        String key = Intrinsics.stringPlus(applicationId, "pingForOnDevice");
                        // 0 is the default for a missing key and means no ping has been recorded.
                        long lastPing = sharedPreferences.getLong(key, 0L);
                        if (lastPing == 0) {
                            // sendInstallEvent shields itself the same way and keeps its own failures.
                            RemoteServiceWrapper.sendInstallEvent(applicationId);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            // Any nonzero time marks the ping as done; the value itself is not
                            // read back here.
                            edit.putLong(key, System.currentTimeMillis());
                            // apply updates the in-memory preferences at once and writes them to
                            // disk in the background.
                            edit.apply();
                        }
                    } catch (Throwable throwable2) {
                        CrashShieldHandler.handleThrowable(throwable2, OnDeviceProcessingManager.class);
                    }
                }
            } else if (i == 7) {
                // Code 7 holds a custom tab handler, its login request and the returned values.
                CustomTabLoginMethodHandler handler = (CustomTabLoginMethodHandler) this.first;
                LoginClient.Request request = (LoginClient.Request) this.second;
                Bundle bundle = (Bundle) this.third;
                // These checks sit outside the try, so a null argument throws out of run instead
                // of reaching onComplete.
                Intrinsics.checkNotNullParameter(handler, "this$0");
                Intrinsics.checkNotNullParameter(request, "$request");
                Intrinsics.checkNotNullParameter(bundle, "$values");
                // A FacebookException from the code exchange, or from the success call to
                // onComplete, leads to a second onComplete call that carries the error and null
                // values.
                try {
                    Bundle processedValues = LoginHandlers.processCodeExchange(handler, request, bundle);
                    // On success onComplete gets the exchanged bundle, not the original values,
                    // and no error.
                    handler.onComplete(request, processedValues, null);
                } catch (FacebookException e) {
                    handler.onComplete(request, null, e);
                }
            } else if (i == 8) {
                // Code 8 is the native app counterpart, reporting through handleResultOk and
                // handleResultError instead of onComplete.
                NativeAppLoginMethodHandler handler2 = (NativeAppLoginMethodHandler) this.first;
                LoginClient.Request request2 = (LoginClient.Request) this.second;
                Bundle bundle2 = (Bundle) this.third;
                Intrinsics.checkNotNullParameter(handler2, "this$0");
                Intrinsics.checkNotNullParameter(request2, "$request");
                Intrinsics.checkNotNullParameter(bundle2, "$extras");
                try {
                    Bundle processedExtras = LoginHandlers.processCodeExchange(handler2, request2, bundle2);
                    LoginHandlers.handleResultOk(handler2, request2, processedExtras);
                } catch (FacebookServiceException e) {
                    FacebookRequestError requestError = e.getRequestError();
                    // The error type, message and numeric code come from the request error; the
                    // code goes in as a string, so 100 becomes "100".
                    LoginHandlers.handleResultError(handler2, request2, requestError.getErrorType(), requestError.getErrorMessage(), String.valueOf(requestError.getErrorCode()));
                } catch (FacebookException e) {
                    // Other Facebook failures carry only the message, with a null type and code.
                    LoginHandlers.handleResultError(handler2, request2, null, e.getMessage(), null);
                }
            } else if (i == 9) {
                // Code 9 holds a billing result, the purchase list and the BillingManager that
                // owns the listeners.
                final BillingResult billingResponse = (BillingResult) this.first;
                List list = (List) this.second;
                final BillingManager this$0 = (BillingManager) this.third;
                Intrinsics.checkNotNullParameter(billingResponse, "$billingResult");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Response code 0 is OK, so any other code, or an OK result with a null or empty
                // list, reports the code to every listener of the current kind; an OK result with
                // no purchases calls onSelected(0).
                if (billingResponse.getResponseCode() != 0 || list == null || list.isEmpty()) {
                    // An skuType of "inapp" selects the purchase listeners; any other value
                    // selects the subscription listeners.
                    if (Intrinsics.areEqual(this$0.skuType, "inapp")) {
                        Iterator iterator = this$0.purchaseListeners.iterator();
                        while (iterator.hasNext()) {
                            ((Listener) iterator.next()).onSelected(billingResponse.getResponseCode());
                        }
                    } else {
                        Iterator iterator2 = this$0.subsListeners.iterator();
                        while (iterator2.hasNext()) {
                            ((Listener) iterator2.next()).onSelected(billingResponse.getResponseCode());
                        }
                    }
                } else {
                    // Only the first purchase in the list is handled.
                    final Purchase purchase = (Purchase) list.get(0);
                    // State 1 is PURCHASED; a purchase in any other state, such as pending,
                    // reaches no listener.
                    if (purchase.getPurchaseState() == 1) {
                        if (Intrinsics.areEqual(this$0.skuType, "inapp")) {
                            for (final Listener listener : this$0.purchaseListeners) {
                                // Each listener gets its own Purchase2.
                                Purchase2 purchaseInfo = new Purchase2();
                                purchaseInfo.originalJson = purchase.getOriginalJson();
                                purchaseInfo.packageName = purchase.getPackageName();
                                purchaseInfo.orderId = purchase.getOrderId();
                                purchaseInfo.purchaseToken = purchase.getPurchaseToken();
                                purchaseInfo.signature = purchase.getSignature();
                                purchaseInfo.skus = purchase.getSkus();
                                listener.onItemChanged(purchaseInfo);
                            }
                            // In-app purchases go to the listeners without being acknowledged in
                            // this branch.
                            return;
                        }
                        // Subscriptions reach the listeners directly only once the store has
                        // acknowledged them.
                        if (purchase.isAcknowledged()) {
                            for (final Listener listener2 : this$0.subsListeners) {
                                Purchase2 purchaseInfo2 = new Purchase2();
                                purchaseInfo2.originalJson = purchase.getOriginalJson();
                                purchaseInfo2.packageName = purchase.getPackageName();
                                purchaseInfo2.orderId = purchase.getOrderId();
                                purchaseInfo2.purchaseToken = purchase.getPurchaseToken();
                                purchaseInfo2.signature = purchase.getSignature();
                                purchaseInfo2.skus = purchase.getSkus();
                                listener2.onItemChanged(purchaseInfo2);
                            }
                        } else {
                            // An unacknowledged subscription is acknowledged here; BillingTask
                            // tells the listeners once the store answers.
                            String token = purchase.getPurchaseToken();
                            if (token != null) {
                                AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build();
                                this$0.billingClient.acknowledgePurchase(params, new ActionHandler(this$0, purchase, 12));
                                return;
                            }
                            // Reached only when the purchase has no token; nothing in run catches
                            // it.
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                    }
                }
            } else if (i != 10) {
                // Every type not matched above lands here, including negative values and values
                // above 10.
                // Retrofit's executor hand-off: the failed call's callback hears of it.
                retrofit2.Call call = (retrofit2.Call) this.first;
                final retrofit2.Callback callback = (retrofit2.Callback) this.second;
                final Throwable error = (Throwable) this.third;
                // The failing call and its throwable are passed on unchanged to the callback.
                callback.onFailure(call, error);
            } else {
                // Code 10 holds a connection result and two callbacks, one for success and one for
                // failure.
                final BillingResult result = (BillingResult) this.first;
                final Function0 onConnSuc = (Function0) this.second;
                final Function1 onConnFail = (Function1) this.third;
                Intrinsics.checkNotNullParameter(result, "$result");
                Intrinsics.checkNotNullParameter(onConnSuc, "$onConnSuc");
                Intrinsics.checkNotNullParameter(onConnFail, "$onConnFail");
                int i3 = result.getResponseCode();
                // 0 is OK and runs onConnSuc; any other code is boxed and passed to onConnFail, so
                // code 3 calls onConnFail(3).
                if (i3 == 0) {
                    onConnSuc.invoke();
                } else {
                    onConnFail.invoke(Integer.valueOf(i3));
                }
            }
        } else {
            // Type 1 receives the SQL and arguments already unwrapped.
            QueryCallbackHost database2 = (QueryCallbackHost) this.first;
            String sql = (String) this.second;
            List args = (List) this.third;
            // The callback gets the list as it was passed in; no copy is made here.
            database2.queryCallback.onQuery(sql, args);
        }
    }
}
