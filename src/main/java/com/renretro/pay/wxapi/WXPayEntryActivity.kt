/*
 * Receives WeChat's payment callback intent, lets the SDK dispatch it to PayHandler, and finishes
 * at once. For pay responses the handler looks up the pending order by prepay id. It builds a
 * success or failure status and, on success, refreshes the user's info. PayCenter.payWay then
 * decides which EventBus event is posted.
 */
package com.renretro.pay.wxapi

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.reward.ClientPayCenter
import org.greenrobot.eventbus.EventBus as EventBusHolder
import app.reward.PayCenter
import app.reward.PayFragment.PayResultEvent
import app.reward.PayResult as PayStatusEvent
import app.dorneren.async.ServiceLocator
import app.dorneren.async.LoginInfoViewModel

/**
 * @describe：微信支付相关回调
 */
class WXPayEntryActivity: AppCompatActivity() {

    class PayHandler : IWXAPIEventHandler {
        override fun onReq(req: BaseReq?) {

        }

        override fun onResp(resp: BaseResp?) {
            when ((resp?.type ?: 0)) {
                // Only type 5 responses are handled, and they are cast to PayResp. A null response
                // maps to 0 and is ignored.
                5 -> {
                    val payResp = resp as PayResp
                    // The order is looked up by prepayId, so the service may be null if no
                    // matching order was stored.
                    val service = PayCenter.orders[payResp.prepayId]
                    val payStatusEvent = when (payResp.errCode) {
                        BaseResp.ErrCode.ERR_OK -> {
                            // 支付成功
                            app.reward.ServiceLocator.get(LoginInfoViewModel::class.java).fetchUserInfo()
                            PayStatusEvent(payResp, true, service)
                        }
                        else -> {
                            // 支付失败
                            PayStatusEvent(payResp, false, service)
                        }
                    }
                    // payWay 1 posts the status wrapped in PayResultEvent. payWay 2 posts a
                    // ClientPayCenter.Result with the raw response and false. Any other value
                    // posts nothing.
                    when (PayCenter.payWay) {
                        1 -> {
                            EventBusHolder.getDefault().post(PayResultEvent(payStatusEvent))
                        }
                        2 -> {
                            EventBusHolder.getDefault().post(ClientPayCenter.Result(payResp, false))
                        }
                    }
                }
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The API is created for each callback, and the activity closes right after handling it.
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID").handleIntent(intent, payHandler)
        finish()
    }

    val payHandler = PayHandler()

}
