package app.reward

/**
 * Names one stored value.
 */
class ValueKey(val name: String)
