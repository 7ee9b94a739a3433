package app.reward

/**
 * Source of stored values: [read] gives the value under a key, [isValid] tells whether it may be
 * used.
 */
interface RequestKey {
    fun read(key: ValueKey): Any?

    fun isValid(value: Any): Boolean
}
