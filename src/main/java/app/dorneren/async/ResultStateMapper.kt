package app.dorneren.async

/**
 * Maps a LoadState status to the branch index its observers switch on: 0 loading, 1 success,
 * 2 failure, -1 for any other value.
 */
object ResultStateMapper {
    @JvmStatic
    fun stateOf(status: Int): Int = when (status) {
        LoadState.State.LOADING -> 0
        LoadState.State.SUCCESS -> 1
        LoadState.State.FAIL -> 2
        else -> -1
    }
}
