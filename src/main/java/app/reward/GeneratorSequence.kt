/*
 * A lazy sequence that yields source() first and then applies transform to the previous element,
 * stopping at the first null. Each call to iterator() starts again from source.
 */
package app.reward

import java.util.NoSuchElementException

class GeneratorSequence<T : Any>(
    private val source: Function0<T?>,
    private val transform: Function1<T, T?>
) : Sequence<T> {

    override fun iterator(): Iterator<T> {
        return GeneratorIterator()
    }

    inner class GeneratorIterator : Iterator<T> {
        private var nextValue: T? = null
        /**
         * States: -2 means source has not run, -1 means the last value was handed out and the next
         * must be computed, 0 means done, and 1 means a value is ready.
         */
        private var nextState = -2 // -2 for not computed yet

        private fun computeNext() {
            val va = if (nextState == -2) {
                source.invoke()
            } else {
                transform.invoke(nextValue!!)
            }
            nextValue = va
            nextState = if (va == null) {
                0 // Ready && done
            } else {
                1 // Ready && computed
            }
        }

        override fun hasNext(): Boolean {
            if (nextState < 0) {
                computeNext()
            }
            return nextState == 1
        }

        override fun next(): T {
            if (nextState < 0) {
                computeNext()
            }

            if (nextState == 0) throw NoSuchElementException()
            val a = nextValue as T
            nextState = -1
            return a
        }

    }

}
