package app.reward

/**
 * Resolves the value stored under [ValueKey]; null when there is none.
 */
interface ValueResolver {
    fun resolveValue(key: ValueKey, string: String): Any?
}
