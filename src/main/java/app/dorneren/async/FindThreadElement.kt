/*
 * When folded from null, this keeps the first ThreadContextElement it meets and ignores every
 * later element, giving null if there are none.
 */
package app.dorneren.async

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal object FindThreadElement : (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? {
    override fun invoke(found: ThreadContextElement<*>?, element: CoroutineContext.Element): ThreadContextElement<*>? {
        return found ?: if (element is ThreadContextElement<*>) element else null
    }
}
