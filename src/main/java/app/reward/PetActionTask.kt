/*
 * Runs one of four deferred actions chosen by type, casting target and payload to whatever that
 * branch expects. The actions tag views for a motion transition, start or report a payment, size a
 * drink-progress indicator, or expand a floating menu and run its callback. The caller must pair
 * each type with matching objects, or run throws ClassCastException.
 */
package app.reward

import app.dorneren.async.LogUtils
import android.view.View
import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.renretro.dorneren.page.function.drink.DrinkActivity
import com.renretro.dorneren.pet.floatingaction.FloatingActionMenu

class PetActionTask(
    val target: Any?, // 操作目标对象
    val payload: Any?, // 操作附带的参数
    val type: Int // 操作类型
) : Runnable {
    override fun run() {
        when (type) {
            // 设置或清除 View 的标签
            0 -> {
                val transition = target as ViewTransition
                val array = payload as Array<View?>
                // A key of -1 skips its step. Key p stamps every view with the current nanoTime
                // and key q clears that tag, and every array entry must be non-null.
                if (transition.p != -1) {
                    for (v in array) v!!.setTag(transition.p, System.nanoTime())
                }
                if (transition.q != -1) {
                    for (v in array) v!!.setTag(transition.q, null)
                }
            }
            // 发起微信支付，或回调失败结果
            1 -> {
                val payManager: PayManager = target as PayManager
                val order = payload as PayOrder
                val instance = PayManager.instance
                // On this path a WeChat API is registered under the order's appId, the registry
                // listener is notified, and a PayReq copied from the order fields is sent. The
                // callback is left in place.
                if (order.useWechat) {
                    val api = WXAPIFactory.createWXAPI(PayManager.context, order.appId)
                    api.registerApp(order.appId)
                    SingletonRegistry.instance.listener?.onResult()
                    val request = PayReq()
                    request.appId = order.appId
                    request.prepayId = order.prepayId
                    request.timeStamp = order.timeStamp
                    request.partnerId = order.partnerId
                    request.packageValue = order.packageValue
                    request.nonceStr = order.nonceStr
                    request.sign = order.sign
                    api.sendReq(request)
                } else if (payManager.callback != null) {
                    // Error code 403 is reported straight to the holder as a failure with 501. Any
                    // other code is posted to the UI thread together with that code.
                    if (order.errorCode == 403) {
                        LogUtils.get()
                        (payManager.callback as PayResultHandler).holder.notifyPayResult(false, 501)
                    } else {
                        val logger = LogUtils.get()
                        val str = order.errorCode.toString()
                        ThreadUtils.runOnUiThread(
                            PayCallbackTask(payManager.callback as PayResultHandler, order.errorCode, 1)
                        )
                    }
                    // Clearing the callback after either report means it receives a result at most
                    // once.
                    payManager.callback = null
                }
            }
            // 按饮水进度调整指示视图的高度
            2 -> {
                val provider = target as DrinkProvider
                val activity = payload as DrinkActivity
                val measuredWidth: Float = provider.result.total.toFloat()
                val screenWidth: Float = ScreenMetrics.instance.screenWidth().toFloat()
                // 比例最大为 1
                var f: Float = 1.0f
                // The ratio of total to screen width is capped at 1. For example, a total of 540
                // on a 1080-px screen gives 0.5, so an 800-tall content view yields a 400-px
                // indicator, while a total of 2000 gives 1 and the full 800.
                if (!(measuredWidth / screenWidth > 1.0f)) {
                    f = provider.result.total.toFloat() / ScreenMetrics.instance.screenWidth()
                }
                val binding: DrinkBinding = activity.viewBinding
                val n = (f * binding.contentView.height).toInt()
                // The indicator is only ever made visible here, never hidden, so a zero height
                // keeps its earlier visibility.
                if (n > 0) {
                    binding.indicatorView.visibility = View.VISIBLE
                }
                val view: View = binding.indicatorView
                val layoutParams =
                    view.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.height = n
                view.layoutParams = layoutParams
            }
            // 标记菜单状态并执行回调
            else -> {
                val view = target as FloatingActionMenu
                val action = payload as (() -> Unit)?
                view.isExpanded = true
                // The menu has just been marked expanded, so the optional action already sees
                // isExpanded as true.
                action?.invoke()
            }
        }
    }
}
