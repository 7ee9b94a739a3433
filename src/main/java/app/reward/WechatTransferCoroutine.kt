package app.reward

import app.dorneren.async.LoginManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LoginManager.transferWechatResult(code: String) {
    // Failures are logged and reported to the waiting caller, never rethrown; the result handler
    // runs only for successful responses.
    try {
        val resp = withContext(Dispatchers.IO) { // IO 线程
            ApiHolder.petApi().login(code, "WECHAT")
        }
        if (resp.isSuccessful)
            resp.handleTransferResult()
        else
            fail("WECHAT: UNEXPECTED CODE: ${resp.code()}",null)
    } catch (e: Exception) {
        fail("WECHAT: EXCEPTION",e)
    }
}
