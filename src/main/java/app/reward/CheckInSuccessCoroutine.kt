/*
 * Runs the check-in request off the main thread, then acts for the check-in dialog. If the server
 * reports success, it shows a success dialog with the coin count and closes this one. Otherwise it
 * credits the locally known reward in the host activity. `CheckInSuccessCoroutine` wraps that flow
 * as a suspend function that takes a scope.
 */
package app.reward

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.umeng.analytics.MobclickAgent
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import com.renretro.dorneren.MainActivity
import com.renretro.dorneren.page.main.pets.tasks.TasksActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.reward.CheckInDialog
import app.reward.CheckInReward
import app.reward.CheckInSuccessDialog
import app.dorneren.async.showToast
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

private suspend fun CheckInDialog.checkInSuccess(reward: CheckInReward) {
    try {
        // This is null when the dialog is not added, and then the success dialog is silently not
        // shown.
        val fragmentManager = if (isAdded) parentFragmentManager else null
        // This is the application context, which outlives the dialog; it is null if the dialog is
        // already detached.
        val appContext = context?.applicationContext
        // Only the request runs on IO; `withContext` resumes on the caller's dispatcher, so the
        // fragment calls below run there.
        val result = withContext(Dispatchers.IO) { // 显式指定调度器
            checkInRequest()
        }

        // A non-success result throws nothing. The code falls through and credits the reward
        // passed in instead of the server's.
        if (result.isSuccess()) {
            // 签到成功的处理
            appContext?.let { MobclickAgent.onEvent(it, "cek_in_rd_de_dg_sw") }
            // The shown coin count is doubled for VIP users, e.g. 50 becomes 100.
            val showCoin = if (viewModel.isVip()) {
                result.data().reward().amount() * 2
            } else {
                result.data().reward().amount()
            }

            val dialog = CheckInSuccessDialog()
            val bundle = Bundle().apply {
                putInt("coin", showCoin)
            }
            dialog.arguments = bundle

            // The success dialog is shown before this one is dismissed, on the
            // fragment manager taken before the request, since it is unreachable once detached.
            fragmentManager?.let { dialog.show(it, "signInSuccessDialog") }
            // This dismissal tolerates state loss, since it can run after the host has saved its
            // state.
            dismissAllowingStateLoss()
            // The return skips the local-reward fallback below.
            return
        }


        // With no host activity the fallback ends quietly, and past this check `requireActivity`
        // does not throw.
        activity?: return
        // Only these two host types get a coin display; any other host shows nothing.
        if (requireActivity() is MainActivity) {
            (requireActivity() as MainActivity).showObtainExtraYuanQiToast(if (viewModel.isVip()) reward.getAmount() * 2 else reward.getAmount())
        } else if (requireActivity() is TasksActivity) {
            val ta = requireActivity() as TasksActivity
            // The same VIP doubling applies to the local reward, e.g. 30 is shown as 60.
            val coin = if (viewModel.isVip()) reward.getAmount() * 2 else reward.getAmount()
            // `showCoins` runs in the activity's own scope, so it is tied to the activity's
            // lifecycle and not this dialog's.
            ta.lifecycleScope.launch {
                ta.showCoins(coin)
            }
        }



    }catch (e: Exception){
        // Cancellation also lands here, and the `isActive` check keeps a cancelled job from
        // toasting a network error.
        if (currentCoroutineContext().isActive){
            App.getInstance().showToast(R.string.toast_network_error)
            dismissAllowingStateLoss()
        }
    }
}

/**
 * The form the dialog launches in the activity's scope; the continuation is not used.
 */
class CheckInSuccessCoroutine(private val dialog: CheckInDialog, private val reward: CheckInReward) : suspend (CoroutineScope) -> Unit {

    constructor(dialog: CheckInDialog, reward: CheckInReward, completion: Continuation<*>?) : this(dialog, reward)

    /**
     * The scope argument is ignored; the call goes straight to the private extension above.
     */
    override suspend fun invoke(scope: CoroutineScope) = dialog.checkInSuccess(reward)
}
