/*
 * The fold step used by prepareThreadContext applies each ThreadContextElement to the thread and
 * records it together with the value it replaced.
 */
package app.dorneren.async

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal object UpdateThreadState : (ThreadState, CoroutineContext.Element) -> ThreadState {
    override fun invoke(state: ThreadState, element: CoroutineContext.Element): ThreadState {
        val threadState = state
        val current = element
        if (current is ThreadContextElement<*>) {
            val contextElement = element   as ThreadContextElement<Any?>
            val oldValue = contextElement.updateThreadContext(threadState.context)
            val values = threadState.values
            val index = threadState.index
            // The value and the element share one slot index, so restoring can pair each element
            // with its own old value.
            values[index] = oldValue
            val elements = threadState.elements
            threadState.index = index+1
            elements[index] = contextElement
        }
        return threadState
    }
}
