package app.reward

/**
 * A unique marker object, told apart by identity; the name only shows in toString.
 */
class Symbol(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
