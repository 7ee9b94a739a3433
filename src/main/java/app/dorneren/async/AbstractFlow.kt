/*
 * Every collection goes through a SafeCollector bound to the caller's coroutine context.
 * Subclasses emit only inside collectSafely, and the wrapper is released even when collection
 * throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dorneren.async

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlin.coroutines.coroutineContext

abstract class AbstractFlow<T : Any?> : Flow<T> {

    @InternalCoroutinesApi
    public abstract suspend fun collectSafely(collector: FlowCollector<T>)

    @InternalCoroutinesApi
    public final override suspend fun collect(collector: FlowCollector<T>) {
        // coroutineContext is the collecting coroutine's context, so emissions are checked against
        // it.
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            collectSafely(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }
}
