package app.dorneren.async

/**
 * Debug switch: while enabled is set, a non-empty pets list preloads the rewarded and interstitial
 * ads. Off unless a debug build sets it.
 */
class DebugFlag {
    companion object {
        @JvmField
        var enabled = false
    }
}
