package app.dorneren.async

/**
 * The state of one load, kept in a LiveData: status is one of State's values, data the loaded
 * value on success, code the server's error code (or -1 when the request threw) on failure.
 */
class LoadState<T>(
    val status: Int = State.LOADING,
    val data: T? = null,
    val code: Int = 0
) {
    object State {
        const val LOADING = 1
        const val SUCCESS = 2
        const val FAIL = 3
    }
}
