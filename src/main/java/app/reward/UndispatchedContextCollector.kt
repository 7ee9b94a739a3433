/*
 * Wraps a FlowCollector so each emit runs the downstream emit inside the given context without a
 * dispatch, using kotlinx.coroutines internals reached through the suppressed visibility checks.
 * The thread-context elements are computed once at construction and reused for every emit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reward

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements
import kotlin.coroutines.CoroutineContext

class UndispatchedContextCollector<T>(
    collector: FlowCollector<T>,
    context: CoroutineContext
) : FlowCollector<T> {
    @JvmField
    val context = context

    @JvmField
    val countOrElement = threadContextElements(context)

    /**
     * Built once here, so emit passes the same lambda each time instead of creating a new one.
     */
    @JvmField
    val emitRef: suspend (T) -> Unit = { value -> collector.emit(value) }

    override suspend fun emit(value: T) {
        return withContextUndispatched(context, value, countOrElement, block = emitRef)
    }
}
