/*
 * Listener for a billing consume request that forwards the outcome to the BillingManager's
 * mainHandler. As a result, the success, failure and finish callbacks run on that handler's thread
 * instead of the thread that delivers the response.
 */
package app.dorneren.async;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class ConsumeCallbacks implements ConsumeResponseListener {
    public final BillingManager this$0;
    public final Function0 $consumeSuc;
    public final Function1 $consumeFail;
    public final Function0 $consumeFinish;

    public ConsumeCallbacks(BillingManager billingManager, Function0 consumeSuc, Function1 consumeFail, Function0 consumeFinish) {
        this.this$0 = billingManager;
        this.$consumeSuc = consumeSuc;
        this.$consumeFail = consumeFail;
        this.$consumeFinish = consumeFinish;
    }

    @Override
    public final void onConsumeResponse(BillingResult result, String token) {
        BillingManager billingManager = this.this$0;
        Function0 function0 = this.$consumeSuc;
        Function1 function1 = this.$consumeFail;
        Function0 function02 = this.$consumeFinish;
        // These checks throw NullPointerException before anything is posted if a captured callback
        // or the purchase token is null.
        Intrinsics.checkNotNullParameter(billingManager, "this$0");
        Intrinsics.checkNotNullParameter(function0, "$consumeSuc");
        Intrinsics.checkNotNullParameter(function1, "$consumeFail");
        Intrinsics.checkNotNullParameter(function02, "$consumeFinish");
        Intrinsics.checkNotNullParameter(token, "$noName_1");
        // BillingTask receives the result, the three callbacks and a final argument of 1; posting
        // delays its run until the handler's looper reaches it.
        billingManager.mainHandler.post(new BillingTask(billingManager, result, function0, function1, function02, 1));
    }
}
