/*
 * Throws the given exception from a suspend function only after a real suspension: the
 * continuation is resumed with it on Dispatchers.Default, so the throw happens after re-dispatch.
 */
package app.dorneren.async

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

internal suspend fun suspendAndThrow(exception: Exception): Nothing {
    return suspendCoroutineUninterceptedOrReturn { continuation ->
        Dispatchers.Default.dispatch(continuation.context) {
            continuation.intercepted().resumeWithException(exception)
        }
        COROUTINE_SUSPENDED
    }
}
