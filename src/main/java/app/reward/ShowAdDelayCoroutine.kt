/*
 * Waits one second, then has the tasks fragment refresh after an ad.
 */
package app.reward

import kotlinx.coroutines.delay
import app.reward.TasksFragment

private suspend fun TasksFragment.showAdDelay() {
    delay(1000)
    refreshAfterAd()

}
