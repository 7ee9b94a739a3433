package app.reward

/**
 * Where a request kept in a [LiveDataResult] stands.
 */
enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
