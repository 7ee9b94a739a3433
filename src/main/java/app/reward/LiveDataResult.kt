package app.reward

/**
 * The state of one request, kept in a LiveData: data is the loaded value on success, code the
 * server's error code (-1 when the request threw) on failure.
 */
class LiveDataResult<T>(val status: Status, val data: T? = null, val code: Int = 0) {
    val isSuccess: Boolean
        get() = status == Status.SUCCESS
}
