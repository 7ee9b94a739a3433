/*
 * Lazily yields the index ranges of the text that lie between successive matches, in the way a
 * split does. The caller-supplied match function returns the start and length of the next match at
 * or after a position, or null when none remains. The iterator reads one match ahead and caches
 * the resulting range, so hasNext and next can be called in any order. A positive limit caps the
 * number of ranges, with the last range taking the rest of the input.
 */
package app.dorneren.async

import java.util.NoSuchElementException

class MatchRangeSequence(val input: CharSequence, val startIndex: Int, val limit: Int, val getNextMatch: CharSequence.(Int) -> Pair<Int, Int>?) : Sequence<IntRange> {
    override fun iterator(): Iterator<IntRange> {
        return MatchRangeIterator()
    }

    private inner class MatchRangeIterator : Iterator<IntRange> {
        /**
         * The cached range is handed out by next, which then resets this to -1 so that the
         * following call computes a fresh range.
         */
        private var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue
        private var nextItem: IntRange? = null

        private var counter: Int = 0
        /**
         * nextSearchIndex is where the next yielded range begins, just past the previous match.
         * nextStartIndex is where the next search begins, and -1 marks that the final range has
         * been emitted.
         */
        private var nextSearchIndex: Int = startIndex.coerceIn(0, input.length)
        private var nextStartIndex: Int = nextSearchIndex

        private fun calcNext() {
            if (nextStartIndex < 0) {
                nextState = 0
                nextItem = null
            } else {
                // The counter only advances when a limit is set. With a limit of 1, the first call
                // yields the whole input as 0..lastIndex without searching.
                if (limit > 0 && ++counter >= limit || nextStartIndex > input.length) {
                    nextItem = nextSearchIndex..input.lastIndex
                    nextStartIndex = -1
                } else {
                    val match = input.getNextMatch(nextStartIndex)

                    if (match == null) {
                        nextItem = nextSearchIndex..input.lastIndex
                        nextStartIndex = -1
                    } else {
                        val (index, length) = match
                        // For "a,b" with a comma found at 1 (length 1), this yields 0..0, and the
                        // search then resumes at 2. The next call finds no match and yields 2..2.
                        nextItem = nextSearchIndex until index
                        nextSearchIndex = index + length
                        // Skip one character after a zero-length match
                        nextStartIndex = nextSearchIndex + if (length == 0) 1 else 0
                    }
                }
                nextState = 1
            }
        }

        override fun next(): IntRange {
            if (nextState == -1)
                calcNext()

            if (nextState == 0)
                throw NoSuchElementException()

            val result = nextItem!!
            nextItem = null
            nextState = -1

            return result
        }

        override fun hasNext(): Boolean {
            if (nextState == -1)
                calcNext()

            return nextState == 1
        }
    }
}
