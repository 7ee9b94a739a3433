package app.dorneren.async;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Hands the outcome of a connection attempt to the manager's main handler, where OK runs the
 * waiting action and any other code goes to the failure callback.
 */
public final class ConnectListener implements BillingClientStateListener {
    public final BillingManager manager;
    public final Function0 onConnSuc;
    public final Function1 onConnFail;

    public ConnectListener(BillingManager manager, Function0 onConnSuc, Function1 onConnFail) {
        this.manager = manager;
        this.onConnSuc = onConnSuc;
        this.onConnFail = onConnFail;
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        manager.mainHandler.post(new TaskRunnable(result, onConnSuc, onConnFail, 10));
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Nothing is retried here: the next request finds the client not ready and connects again.
    }
}
