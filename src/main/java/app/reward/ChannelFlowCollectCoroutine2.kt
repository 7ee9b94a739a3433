/*
 * Starts the channel flow's producer in a new producer coroutine and forwards everything it sends
 * to the collector `f`. The channel gets the flow's capacity and overflow policy, and the
 * coroutine runs in this scope joined with the flow's context. The producer must be started before
 * `emitAll` reads from it.
 */
package app.reward

import kotlinx.coroutines.channels.ProducerCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart

internal suspend fun CoroutineScope.collectChannelFlow(
    f: FlowCollector<Any?>,
    channelFlow: ChannelFlow<Any?>
) {
    val context = channelFlow.context
    // a capacity of -3 is produced with a capacity of -2
    val capacity = if (channelFlow.capacity == -3) -2 else channelFlow.capacity
    val onBufferOverflow = channelFlow.onBufferOverflow
    val coroutine = ChannelFlowCollectCoroutine(channelFlow, null)
    val channel = ActivityTracker.createChannel(capacity, onBufferOverflow)

    val produceCoroutine = ProducerCoroutine<Any?>(
        NetworkUtil.combineContext(this, context),
        channel
    )
    // ATOMIC start means the producer cannot be cancelled before it begins running, so the channel
    // always gets its producer.
    produceCoroutine.start(CoroutineStart.ATOMIC, produceCoroutine, coroutine)

    FlowEmitter.emitAll(f, produceCoroutine, true)
}
