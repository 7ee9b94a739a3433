/*
 * Refund-dialog confirmation that asks the pay manager to check an order, passing a callback built
 * from the purchase activity and the value 0.
 */
package app.reward;

import com.obrora.pay_wx.activity.BuyIntroduceActivity;

import java.util.Objects;

public final class BuyConfirmListener implements RefundDialog.ConfirmListener {
    public final BuyIntroduceActivity activity;
    public final String orderId;

    public BuyConfirmListener(BuyIntroduceActivity activity, String orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    public final void onConfirm() {
        final BuyIntroduceActivity activity = this.activity;
        final String orderId = this.orderId;
        // Throws NullPointerException before the order check if no activity was supplied.
        Objects.requireNonNull(activity);

        PayManager.getInstance().checkOrder(new BuyActivityCallback(activity, 0), orderId);
    }
}
