/*
 * Loads the sign-in record for a check-in dialog on the IO dispatcher, then binds it to the dialog
 * or shows a network-error toast. The wrapper class lets this call be launched as a suspend lambda
 * that takes a CoroutineScope.
 */
package app.reward

import app.dorneren.async.showToast
import com.renretro.beautify.collection.pets.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

suspend fun CheckInDialog.requestCheckInInfo(scope: CoroutineScope) {
    try {
        // 在IO线程中获取签到记录
        val signInRecord = withContext(Dispatchers.IO) {
            ApiHolder.instance.get().getSignRecord()
        }
        if (signInRecord.isSuccess()) {
            // 处理成功的签到记录信息
            CheckInDialog.bindState(this, signInRecord)
        } else {
            // 显示网络错误提示
            requireContext().showToast(R.string.error_network_1)
        }
    } catch (e: Exception) {
        // A failure caught after the scope stops being active shows no toast, so cancellation does
        // not appear as a network error.
        if (scope.isActive) {
            // 显示网络错误提示
            requireContext().showToast(R.string.error_network_1)
        }
    }
}

/**
 * The form the dialog launches in its own lifecycle scope; the continuation is not used.
 */
class CheckInInfoCoroutine(private val dialog: CheckInDialog) : suspend (CoroutineScope) -> Unit {

    constructor(dialog: CheckInDialog, completion: Continuation<*>?) : this(dialog)

    /**
     * Passes the launching scope through so the catch block can check whether it is still active.
     */
    override suspend fun invoke(scope: CoroutineScope) = dialog.requestCheckInInfo(scope)
}
