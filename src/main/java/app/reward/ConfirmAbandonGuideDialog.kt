/*
 * Shows the abandon-guide dialog once the newbie-guide reward is known. It starts a reward fetch
 * and shows the host's loading indicator while awaiting the result. Then it opens the dialog with
 * the reward and source as arguments, unless the host is finishing or its state is saved.
 */
package app.reward

import app.dorneren.async.ConfirmAbandonGuideDialog
import app.dorneren.async.GuideHost
import app.reward.ServiceLocator
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 中途退出注册/登录流程确认弹窗
 */
fun showConfirmAbandonGuideDialog(host: GuideHost, from: String = "unspecified") {
    val viewModel =
        ServiceLocator.provider.get(NewbieGuideRewardViewModel::class.java).also { it.fetchInfo() }
    // Runs on Main because it changes view visibility and uses the fragment manager.
    host.hostScope().launch(Dispatchers.Main) {
        host.setLoadingVisibility(View.VISIBLE)
        // A null reward falls back to CheckInReward.EMPTY, so the dialog still opens when
        // fetching fails.
        val reward = viewModel.reward.await() ?: CheckInReward.EMPTY
        host.setLoadingVisibility(View.GONE)
        // 防止弹窗过程中 activity 被 finish
        if (host is AppCompatActivity && (host.isFinishing || host.isDestroyed)) return@launch
        // Committing a dialog after the state is saved makes the fragment manager throw, so the
        // dialog is skipped instead.
        if (host.hostFragmentManager().isStateSaved) return@launch
        // The tag "confirm_abandon_login" identifies this dialog in the fragment manager.
        ConfirmAbandonGuideDialog().apply {
            arguments = Bundle().apply {
                putParcelable("reward", reward)
                putString("from", from)
            }
        }.show(host.hostFragmentManager(), "confirm_abandon_login")
    }
}
