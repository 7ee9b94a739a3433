/*
 * Wraps a ChannelFlowOperator so that a collector can be passed to its suspending flowCollect
 * call.
 */
package app.dorneren.async

import kotlinx.coroutines.flow.FlowCollector

class FlowCollectContinuation(val operator: ChannelFlowOperator<Any?, Any?>) {

    suspend fun collectFrom(collector: FlowCollector<Any?>) {
        operator.flowCollect(collector)
    }
}
