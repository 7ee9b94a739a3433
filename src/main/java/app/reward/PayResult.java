/*
 * Immutable record pairing a pay SDK response with a success flag and its originating PayOrder.
 */
package app.reward;

import com.tencent.mm.opensdk.modelpay.PayResp;

final public class PayResult {

final public PayResp payResp;
final public boolean success;
final public PayOrder origin;

public PayResult(PayResp payResp, boolean success, PayOrder origin) {
this.payResp = payResp;
this.success = success;
this.origin = origin;
}
}
