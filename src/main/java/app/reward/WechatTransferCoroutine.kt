package app.reward

import app.dorneren.async.LoginManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LoginManager.transferWechatResult(code: String) {
    // Failures are only logged, never rethrown, and the result handler runs only for successful
    // responses.
    try {
        val resp = withContext(Dispatchers.IO) { // IO 线程
            ApiHolder.petApi().transferWechat(code,"WECHAT")
        }
        if (resp.isSuccessful)
            resp.handleTransferResult()
        else
            logError("WECHAT: UNEXPECTED CODE: ${resp.code()}",null)
    } catch (e: Exception) {
        logError("WECHAT: EXCEPTION",e)
    }
}
