/*
 * Loads the reward while a loading indicator is shown, then passes a ConfirmAbandonDialog carrying
 * the reward and the from tag to the callback and shows it through the host's fragment manager. It
 * shows nothing if the activity is finishing or destroyed, or if state is already saved.
 */
package app.reward

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineScope

internal suspend fun showConfirmAbandonEndGuideDialog(
    scope: CoroutineScope,
    show: (BaseDialog) -> Unit,
    viewModel: NewbieGuideRewardViewModel,
    from: String,
    host: GuideDialogHost,
) {
    host.setLoadingVisibility(View.VISIBLE)
    val rewardDetail = viewModel.getReward().await()
    // A null reward falls back to CheckInReward.EMPTY, so the dialog always gets a reward
    // argument.
    val reward = rewardDetail ?: CheckInReward.EMPTY
    host.setLoadingVisibility(View.GONE)
    // Skip when the scope is a finishing or destroyed activity
    if (scope is AppCompatActivity && (scope.isFinishing || scope.isDestroyed)) return
    if (host.fragmentManager().isStateSaved) return
    val dialog = ConfirmAbandonDialog().apply {
        arguments = Bundle().also {
            it.putParcelable("reward", reward)
            it.putString("from",from)
        }
    }
    // The callback receives the dialog before it is shown under the tag confirm_abandon_login.
    show(dialog)
    dialog.show(host.fragmentManager(), "confirm_abandon_login")
}
