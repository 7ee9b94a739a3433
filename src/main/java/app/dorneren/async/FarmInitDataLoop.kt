/*
 * Runs auto-collect for the farm fragment, then waits six minutes, repeating while both the scope
 * and the view model stay active.
 */
package app.dorneren.async

import app.reward.FarmFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun FarmInitDataLoop(
    scope: CoroutineScope,
    fragment: FarmFragment,
) {
    while (scope.isActive && fragment.viewModel.isRunning()) {
        FarmFragment.launchAutoCollect(fragment)
        delay(6 * 60 * 1000L)
    }
}
