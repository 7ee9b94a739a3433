/*
 * Applies a coroutine context's ThreadContextElements to the current thread and later undoes them.
 * prepareThreadContext returns a state that must be handed back to updateThreadContext, which
 * restores from it. That state is a marker when there are no elements, the single element's
 * previous value when there is one, or a ThreadState holding each element with its previous value.
 */
package app.dorneren.async

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")

fun updateThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return
    if (oldState is ThreadState) {
        // With two elements, index 1 is restored first and then 0, the reverse of the order
        // UpdateThreadState applied them.
        var index = oldState.elements.size -1
        if (index >= 0) {
            while (true) {
                val next = index - 1
                val element = oldState.elements[index]
                element!!.restoreThreadContext(context, oldState.values[index])
                if (next < 0) break
                index = next
            }
        }
    }
    else {
        val element = context.fold<ThreadContextElement<*>?>(null, FindThreadElement) as ThreadContextElement<Any?>
        element.restoreThreadContext(context, oldState)
    }
}

fun threadContextSize(context: CoroutineContext): Any {
    val count = context.fold<Any?>(0, CountElements)
    return count!!
}

fun prepareThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // A non-null oldState skips counting and reuses an earlier count or element.
    val state = oldState ?: threadContextSize(context)
    if (state == 0) return NO_THREAD_ELEMENTS
    if (state is Int) {
        val threadState = ThreadState(context, state)
        val result = context.fold(threadState, UpdateThreadState)
        return result
    }
    val previous = (state as ThreadContextElement<Any?>).updateThreadContext(context)
    return previous
}
