package app.reward

import android.os.SystemClock
import kotlinx.coroutines.delay

/**
 * Keeps the farm current while the tab is shown: waits until the bubble countdown that the last
 * status query set (startTime + collectIntervalMs) has run out, then queries the status again.
 * Before the first query the wait is collectIntervalMs from the fragment's creation.
 */
suspend fun FarmLaunchCoroutine(fragment: FarmFragment) {
    while (true) {
        val remainingMs = fragment.collectIntervalMs - (SystemClock.uptimeMillis() - fragment.startTime)
        // A countdown that has already run out (the farm is full) is checked again after one
        // interval.
        delay(if (remainingMs > 0) remainingMs else fragment.collectIntervalMs)
        fragment.launchFarmUpdate()
    }
}
