package app.dorneren.async

import com.renretro.beautify.collection.pets.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

suspend fun CheckInDialog.requestCheckInInfo(viewScope: CoroutineScope) {
    try {
        val result = withContext(Dispatchers.IO) {
            RetrofitHolder.api.getSignRecords()
        }
        if (result.isSuccess()) {
            updateCheckInUi(result)
        } else {
            // 刷新失败。
            requireContext().showToast(R.string.error_network_1)
        }
    } catch (e: Exception) {
        // Cancellation is caught here too; the toast is skipped once viewScope is no longer
        // active.
        if (viewScope.isActive) {
            requireContext().showToast(R.string.error_network_1)
        }
    }
}
