/*
 * Wraps a flow collector so each value is emitted inside the given coroutine context without
 * redispatching, using kotlinx.coroutines internals that the suppression makes reachable; thread
 * context elements are computed once at construction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dorneren.async

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements

class UndispatchedCollector<T>(
    collector: FlowCollector<T>,
    val context: CoroutineContext
) : FlowCollector<T> {
    val threadState: Any = threadContextElements(context)

    // 直接把值交给下游收集器
    val block: suspend (T) -> Unit = { collector.emit(it) }

    override suspend fun emit(value: T) {
        withContextUndispatched(context, value, threadState, block)
    }
}
