/*
 * Throws the receiver exception from a suspend call only after suspending and resuming through a
 * dispatch on `Dispatchers.Default`, so the throw never happens synchronously inside the caller's
 * frame.
 */
package app.reward

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers

internal suspend fun Exception.suspendAndThrow(): Nothing {
    suspendCoroutineUninterceptedOrReturn<Nothing> { continuation ->
        Dispatchers.Default.dispatch(continuation.context) {
            continuation.intercepted().resumeWithException(this@suspendAndThrow)
        }
        // Returning this marker tells the runtime the result arrives later through the dispatched
        // resume.
        COROUTINE_SUSPENDED
    }
}
