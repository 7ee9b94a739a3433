/*
 * Fetches sign-in records on the IO dispatcher and passes a successful result to the dialog's UI
 * update, while a failed result shows a network-error toast. An exception shows the same toast,
 * but only while the given scope is still active. The wrapper class lets the dialog launch this as
 * a suspend function of a scope.
 */
package app.dorneren.async

import com.renretro.beautify.collection.pets.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

suspend fun CheckInDialog.requestCheckInInfo(viewScope: CoroutineScope) {
    try {
        val result = withContext(Dispatchers.IO) {
            RetrofitHolder.api.getSignRecords()
        }
        if (result.isSuccess()) {
            CheckInDialog.updateCheckInUi(this, result)
        } else {
            // 刷新失败。
            requireContext().showToast(R.string.error_network_1)
        }
    } catch (e: Exception) {
        // Skips the toast once the scope is cancelled, such as for the CancellationException
        // raised when it ends.
        if (viewScope.isActive) {
            requireContext().showToast(R.string.error_network_1)
        }
    }
}

/**
 * The form the dialog launches in its own lifecycle scope; the continuation is not used.
 */
class CheckInInfoCoroutine(private val dialog: CheckInDialog) : suspend (CoroutineScope) -> Unit {

    constructor(dialog: CheckInDialog, completion: Continuation<*>?) : this(dialog)

    override suspend fun invoke(scope: CoroutineScope) = dialog.requestCheckInInfo(scope)
}
