package app.reward

/**
 * Feeling time the Functions tab's rewarded videos add, in minutes, and the same amounts as text
 * for the toasts.
 */
object Constants {
    const val MINUTE_10 = 10
    const val MINUTE_15 = 15
    const val STR_10 = "10"
    const val STR_15 = "15"
}
