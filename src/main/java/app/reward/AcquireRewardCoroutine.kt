/*
 * Claims the beginner gift on the IO dispatcher and updates the main screen from the response
 * code. Codes 200 and 9022 both close the newbie guide: guide step 70 is stored, the guide
 * callback is removed and the completed-guide view is hidden. Only 200 also refreshes user info,
 * shows the reward amount, logs analytics and opens the reward dialog. Any other code, or a
 * failure while the scope is active, shows a failure toast.
 */
package app.reward

import androidx.core.content.edit
import androidx.core.view.isVisible
import app.dorneren.async.showToast
import app.dorneren.async.showYuanQiToast
import com.umeng.analytics.MobclickAgent
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import com.renretro.dorneren.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

//第一次领取
suspend fun MainActivity.acquireReward(scope: CoroutineScope) {
    try {
        val rsp = withContext(Dispatchers.IO) {
            ApiHolder.api().claimBeginnerGift()
        }
        AppLogger.log("acquireReward: code=" + rsp.code(), null)
        if (rsp.code() == 200 || rsp.code() == 9022) {
            AppPrefs.prefs.edit {
                putInt("pet_detail_guide_step", 70)
            }
            guideCallback.remove()
            viewBinding.completedNewbieGuide.isVisible = false
            if (rsp.code() == 200) {
                loginInfoViewModel.fetchUserInfo(null)
                // A null reward, or an amount of 0 or less, shows no toast.
                ServiceLocator.provider.get(NewbieGuideRewardViewModel::class.java)
                    .reward
                    .await()
                    ?.let { reward ->
                        if (reward.amount > 0) {
                            showYuanQiToast(reward.amount)
                        }
                    }
                MobclickAgent.onEvent(this, "ft_re_br_sw")
                val dialog = RewardDialog()
                dialog.showDialog(supportFragmentManager, "recharge_dialog")
                try {
                    MobclickAgent.onEvent(App.getInstance(), "ss_get_new_reward")
                } catch (ignored: Throwable) {
                }
            }
        } else {
            showToast(R.string.acquire_failed)
        }
    } catch (e: Exception) {
        AppLogger.log("acquireReward Exception", e)
        // An exception thrown after the scope is no longer active, such as on cancellation, ends
        // the call without a toast.
        if (!scope.isActive) {
            return
        }
        showToast(R.string.acquire_failed)
    }
}
