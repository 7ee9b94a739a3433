package app.reward;

import android.os.Handler;
import android.os.Looper;

import com.contrarywind.listener.OnItemSelectedListener;

import app.dorneren.async.LoginInfoViewModel;

/**
 * Stands in for the WeChat pay module's client, which is not part of this tree. Login and VIP
 * state come from the signed-in user; no payment is ever made.
 */
public final class BillingClientProxy {
    private static final BillingClientProxy INSTANCE = new BillingClientProxy();

    /** Set when the user asked to pay. */
    public boolean payRequested;

    public static BillingClientProxy getInstance() {
        return INSTANCE;
    }

    public boolean isLoggedIn() {
        return ServiceLocator.INSTANCE.get(LoginInfoViewModel.class).isLoggedIn();
    }

    public boolean isVip() {
        return ServiceLocator.INSTANCE.get(LoginInfoViewModel.class).isVip();
    }

    /**
     * Without the pay server the known state is current; the callback runs on the main thread.
     */
    public void refreshVipState(OnItemSelectedListener callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onItemSelected(isVip() ? 1 : 0));
    }
}
