/*
 * Receives WeChat's login callback intent and hands it to the SDK, then closes itself at once. The
 * SDK calls AuthHandler, which acts only on auth responses. A successful code is passed to
 * LoginManager on its coroutine scope, a cancel goes to the login callback, and any other error
 * code fails the login with that code.
 */
package com.renretro.login.wxapi

import android.app.Activity
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.launch
import app.dorneren.async.LoginManager
import app.reward.transferWechatResult
/**
 * @describe：微信回调页面<br>
 * 处理微信登录的回调
 */
class WXEntryActivity : Activity() {
    /**
     * The API object is built on first use, which is in onCreate.
     */
    val api: Lazy<IWXAPI> = lazy {
        WXAPIFactory.createWXAPI(
            this@WXEntryActivity,
            "YOUR_WECHAT_APP_ID", false
        )
    }

    class AuthHandler : IWXAPIEventHandler {
        override fun onReq(req: BaseReq?) {

        }

        override fun onResp(resp: BaseResp?) {
            // A null response maps to 0 and is ignored. Type 1 is treated as a login response and
            // cast to SendAuth.Resp.
            when ((resp?.type ?: 0)) {
                1 -> {
                    val authResp = resp as SendAuth.Resp
                    when (authResp.errCode) {
                        BaseResp.ErrCode.ERR_OK -> {
                            val code = authResp.code
                            LoginManager.scope.launch {
                                LoginManager.transferWechatResult(code)
                            }
                        }
                        BaseResp.ErrCode.ERR_USER_CANCEL -> {
                            LoginManager.callback?.cancel()
                        }
                        else -> LoginManager.fail("WECHAT: UNKNOWN: " + authResp.errCode, null)
                    }
                }
            }
        }
    }
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val api by this.api
        api.handleIntent(intent, authHandler)
        // The activity has no UI and finishes right after dispatching the intent.
        finish()
    }

    /**
     * Property initializers run at construction, so authHandler is ready before onCreate uses it.
     */
    val authHandler = AuthHandler()


}
