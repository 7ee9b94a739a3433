/*
 * Saves and restores the thread state of ThreadContextElement entries in a coroutine context.
 * updateState counts them, or reuses a given count or element, and calls updateThreadContext on
 * each. It returns what restoreState needs: a marker for none, the single element's old value, or
 * a ThreadState of elements and old values.
 */
package app.reward

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlinx.coroutines.ThreadContextElement

internal val noThreadElementsMarker = SymbolValue("NO_THREAD_ELEMENTS")

private val countAllFold: (Any?, Element) -> Any? = { countOrElement: Any?, element: Element ->
    if (element is ThreadContextElement<*>) {
        // The fold result is 0 for no elements, the element itself for exactly one, and an Int
        // from 2 upward for more: two elements go 0, then the element, then 2.
        val count = countOrElement as? Int ?: 1
        if (count == 0) element else count + 1
    } else countOrElement
}

private val findThreadElementFold:
            (ThreadContextElement<*>?, Element) -> ThreadContextElement<*>? = { result, element ->
    result ?: if (element is ThreadContextElement<*>) element else null
}

private val appendThreadElementFold:
            (ThreadState, Element) -> ThreadState = { state, element ->
    if (element is ThreadContextElement<*>) {
        @Suppress("UNCHECKED_CAST")
        val oldState = (element as ThreadContextElement<Any?>)
            .updateThreadContext(state.context)
        state.args[state.filled] = oldState
        val i: Int = state.filled++
        state.slots[i] = element
    }
    state
}

internal fun restoreState(context: CoroutineContext, oldState: Any?) {
    if (oldState === noThreadElementsMarker) return
    if (oldState is ThreadState) {
        // Restores in reverse of update order, so nested elements unwind like a stack.
        for (index in oldState.slots.indices.reversed()) {
            @Suppress("UNCHECKED_CAST")
            val ctxElement = (oldState.slots[index]!! as ThreadContextElement<Any?>)
            ctxElement.restoreThreadContext(context, oldState.args[index])
        }
    } else
        (context.fold(null, findThreadElementFold) as ThreadContextElement<Any?>)
            .restoreThreadContext(context, oldState)
}

internal fun countAll(context: CoroutineContext): Any =
    context.fold<Any?>(0, countAllFold)!!

internal fun updateState(context: CoroutineContext, oldState: Any?): Any? {
    val countOrElement = oldState ?: countAll(context)
    return when {
        countOrElement == 0 -> noThreadElementsMarker // no elements to restore -- NOOP
        countOrElement is Int -> { // otherwise -- collect all elements
            @Suppress("RESTRICTED_RETURN_TYPE")
            context.fold(ThreadState(context, countOrElement), appendThreadElementFold)
        }
        else -> (countOrElement as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}
