/*
 * Lazily splits a character sequence into the index ranges that lie between matches found by a
 * caller-supplied search function. The iterator holds one pending range, and nextState marks it as
 * unknown, ready or exhausted. Both hasNext and next compute that range on demand, and only next
 * clears it, so repeated hasNext calls never skip a range.
 */
package app.reward

class DelimitedRangeSequence(
    private val input: CharSequence,
    private val startIndex: Int,
    private val limit: Int,
    private val getNextMatch: (CharSequence, Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {
    override fun iterator(): Iterator<IntRange> = object : Iterator<IntRange> {
        var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue
        var nextItem: IntRange? = null
        var counter = 0
        var nextSearchIndex: Int = startIndex.coerceIn(0, input.length)
        var nextStartIndex: Int = nextSearchIndex

        fun calculateNext() {
            if (nextSearchIndex < 0) {
                nextState = 0
                nextItem = null
            } else {
                // The counter rises once per range. When a positive limit is reached, the rest of
                // the input becomes the last range. For example, with limit 2 the second call
                // makes 2 >= 2 true, so one split range is followed by the tail.
                if (limit > 0 && ++counter >= limit || nextSearchIndex > input.length) {
                    nextItem = nextStartIndex..input.lastIndex
                    nextSearchIndex = -1
                } else {
                    val foundMatch = getNextMatch(input, nextSearchIndex)
                    if (foundMatch == null) {
                        nextItem = nextStartIndex..input.lastIndex
                        nextSearchIndex = -1
                    } else {
                        val (index, length) = foundMatch
                        // For input "a,b" and match (1, 1), this gives 0 until 1, and the next
                        // range starts at 2.
                        nextItem = nextStartIndex until index
                        nextStartIndex = index + length
                        // An empty match would leave the search index in place forever. The search
                        // therefore steps one character past it, while the next range still starts
                        // at the match.
                        nextSearchIndex = nextStartIndex + (if (length == 0) 1 else 0)
                    }
                }
                nextState = 1
            }
        }

        override fun hasNext(): Boolean {
            if (nextState == -1)
                calculateNext()
            return nextState == 1
        }

        override fun next(): IntRange {
            if (nextState == -1)
                calculateNext()
            if (nextState == 0) throw NoSuchElementException()
            val result = nextItem as IntRange
            nextItem = null
            nextState = -1
            return result
        }
    }
}
