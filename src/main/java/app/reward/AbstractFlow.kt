package app.reward

import kotlin.coroutines.coroutineContext

abstract class AbstractFlow<T> : Flow<T> {

    @Suppress("UNCHECKED_CAST")
    final override suspend fun collect(collector: FlowCollector<T>) {
        // The wrapper ties emissions to the collecting coroutine's context.
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            // The only subclass is SafeFlow, whose block is run directly
            (this as SafeFlow<T>).block(safeCollector)
        } finally {
            // Runs on both normal completion and exceptions so the intercepted continuation is
            // always released.
            safeCollector.releaseIntercepted()
        }
    }
}
