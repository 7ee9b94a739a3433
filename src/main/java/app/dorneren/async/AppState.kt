package app.dorneren.async

/**
 * Process-wide flags about what the app is doing right now.
 */
object AppState {
    /**
     * True while a provider login runs, from the login dialog until its callback reports back.
     */
    @JvmField
    var isLoggingIn = false

    /**
     * True while the app was brought up in the background; MainActivity clears it on resume.
     */
    @JvmField
    var isBackgroundStart = false

    /**
     * The "risk" level the server's remote config gives this install; 0 until it has loaded.
     */
    @JvmField
    var risk = 0
}
