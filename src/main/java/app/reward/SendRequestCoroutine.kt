/*
 * Fetches the response for a key, stores it, notifies any listener registered for that key and
 * records the time of success. Cancellation is rethrown, while any other failure records a
 * timestamp three hours in the past.
 */
package app.reward

import kotlinx.coroutines.CoroutineScope
import kotlin.time.Duration.Companion.hours

suspend fun CoroutineScope.sendRequestCoroutine(key: String) {
    try {
        // A response that is not a String fails the cast and takes the failure path below.
        val response = DataPipeProxy.request(key) as String
        PipeStore.save(key, response)
        DataPipeProxy.listeners[key]?.invoke(key, response)
        RequestTimestamps.record(key, System.currentTimeMillis())
    } catch (e: RequestCancelledException) {
        // Rethrowing keeps coroutine cancellation propagating instead of being recorded as a
        // failed request.
        throw e
    } catch (e: Exception) {
        // On failure, record the request as three hours older
        RequestTimestamps.record(key, System.currentTimeMillis() - 3.hours.inWholeMilliseconds)
    }
}
