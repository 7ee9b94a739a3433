/*
 * Copies every element of a channel to a flow collector, stopping when the channel closes. The
 * suppression lets the file call kotlinx.coroutines internals such as cancelConsumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reward

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.cancelConsumed
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.ensureActive

/** 把通道中的元素逐个发射给下游收集器，可选在结束时取消通道。 */
object FlowEmitter {
    suspend fun <T> emitAll(
        collector: FlowCollector<T>,
        channel: ReceiveChannel<T>,
        cancelConsumed: Boolean
    ) {
        // Fails fast if the collector's coroutine is already cancelled, before anything is
        // received.
        collector.ensureActive()
        var cause: Throwable? = null
        try {
            while (true) {
                val result = channel.receiveCatching()
                if (result.isClosed) {
                    // A channel closed with a cause rethrows it; a normal close simply ends the
                    // loop.
                    result.exceptionOrNull()?.let { throw it }
                    break
                }
                val value = result.getOrThrow()
                collector.emit(value)
            }
        } catch (e: Throwable) {
            // Keeping the cause means the channel is cancelled with the same failure when
            // cancelConsumed is true.
            cause = e
            throw e
        } finally {
            if (cancelConsumed) channel.cancelConsumed(cause)
        }
    }
}
