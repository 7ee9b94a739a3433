/*
 * When folded from 0, this counts ThreadContextElements: with none the result stays 0, with one it
 * is that element, and with two or more it is their number.
 */
package app.dorneren.async

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal object CountElements : (Any?, CoroutineContext.Element) -> Any? {
    override fun invoke(countOrElement: Any?, element: CoroutineContext.Element): Any? {
        var result = countOrElement
        val current = element
        if (current is ThreadContextElement<*>) {
            var count = result as? Int ?: 1
            // After the first match the result is the element, so count starts at 1 and becomes 2.
            if (count != 0) ++count
            else return current
            result = count
        }
        return result
    }
}
