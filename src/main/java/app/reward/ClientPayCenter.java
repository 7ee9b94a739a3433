package app.reward;

import com.tencent.mm.opensdk.modelpay.PayResp;

/**
 * The client's own WeChat pay (pay way 2 of PayCenter); WXPayEntryActivity posts WeChat's answer
 * to it as a Result.
 */
public final class ClientPayCenter {
    private ClientPayCenter() {
    }

    /** The answer; its errCode tells how the pay ended (WXPayEntryActivity passes once as false). */
    public static final class Result {
        public final PayResp payResp;
        public final boolean once;

        public Result(PayResp payResp, boolean once) {
            this.payResp = payResp;
            this.once = once;
        }
    }
}
