package app.reward;

import com.renretro.pay.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

/**
 * Places a WeChat pay order for the VIP page (pay way 1). The pay module is not in this tree, so
 * no order reaches WeChat: its answer, a failure, goes to WXPayEntryActivity's handler as WeChat's
 * would, and no payment is ever made.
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
        PayCenter.payWay = kind;
        PayResp answer = new PayResp();
        answer.errCode = BaseResp.ErrCode.ERR_COMM;
        new WXPayEntryActivity.PayHandler().onResp(answer);
    }
}
