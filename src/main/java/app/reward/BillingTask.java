package app.reward;

import org.greenrobot.eventbus.EventBus;

/**
 * Places a WeChat pay order. The pay module is not in this tree, so every order is refused.
 */
public final class BillingTask implements Runnable {
    private final BillingClientProxy billing;
    private final PayOrder order;
    private final int kind;

    public BillingTask(BillingClientProxy billing, PayOrder order, int kind) {
        this.billing = billing;
        this.order = order;
        this.kind = kind;
    }

    @Override
    public void run() {
        billing.payRequested = false;
        EventBus.getDefault().post(new PayFragment.PayResultEvent(null, false));
    }
}
