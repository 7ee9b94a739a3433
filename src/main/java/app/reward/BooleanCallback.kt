package app.reward

/**
 * One yes/no answer, e.g. whether the overlay permission was granted when the user came back from
 * the settings page.
 */
fun interface BooleanCallback {
    fun onResult(value: Boolean)
}
