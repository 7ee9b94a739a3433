/*
 * Fetches user info through the shared pet API client and suspends until the call finishes.
 */
package app.reward

suspend fun userInfoCoroutine() = ApiHolder.instance.petApi().getUserInfo()
