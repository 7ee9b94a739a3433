/*
 * Forwards every element of a channel to this collector until the channel closes, and rethrows the
 * cause if it closed with one.
 */
package app.dorneren.async

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.cancelConsumed
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.ThrowingCollector
suspend fun <T> FlowCollector<T>.emitAllImpl(channel: ReceiveChannel<T>, consume: Boolean) {
    if (this is ThrowingCollector) throw e
    var cause: Throwable? = null
    try {
        while (true) {
            val result = channel.receiveCatching()
            if (result.isClosed) {
                val closeCause = result.exceptionOrNull()
                if (closeCause != null) throw closeCause
                break
            }
            emit(result.getOrThrow())
        }
    } catch (e: Throwable) {
        // Recorded so the finally block can cancel the channel with the failure when consume is
        // true.
        cause = e
        throw e
    } finally {
        if (consume) channel.cancelConsumed(cause)
    }
}
