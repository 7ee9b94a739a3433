/*
 * Decides what to show after login from the server's login-gift info. run fetches the info on the
 * IO dispatcher. A missing payload or failure code shows the old-user dialog, and so does an
 * exception while the scope is still active. If the gift includes a reward pet, the pet is fetched
 * in the activity's lifecycle scope and the reward card is shown. Otherwise onDone is invoked
 * directly.
 */
package app.reward

import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.umeng.analytics.MobclickAgent
import com.renretro.dorneren.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RewardPetCoroutine2(
    private val scope: CoroutineScope,
    private val activity: MainActivity,
    private val onDone: (() -> Unit)?
) {
    suspend fun run() {
        try {
            val giftResponse = withContext(Dispatchers.IO) {
                ApiClient.service.getLoginGiftInfo()
            }
            val giftData = giftResponse.getData()
            // In this branch onDone is not invoked here; the flow continues through
            // showOldUserDialog.
            if (giftData == null || !giftResponse.isSuccess()) {
                MainActivity.showOldUserDialog(activity)
                return
            }
            if (giftData.hasRewardPet()) {
                MobclickAgent.onEvent(activity as Context, "sw_reward_pet")
                // The pet fetch is launched rather than awaited, so run returns at once and the
                // work is tied to the activity's lifecycle instead of scope.
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    val s = activity.getRewardPet()
                    // When getRewardPet yields null, nothing more happens and onDone is not
                    // invoked from this path.
                    if (s != null) {
                        MobclickAgent.onEvent(activity.baseContext, "receive_reward_pet")
                        activity.loginViewModel.post {
                            // onDone is handed on to showRewardCard rather than invoked here.
                            activity.showRewardCard(giftData, onDone)
                        }
                    }
                }
            } else {
                onDone?.invoke()
            }
        } catch (e: Exception) {
            // The dialog is skipped if the scope was cancelled, but the message is logged either
            // way.
            if (scope.isActive) {
                MainActivity.showOldUserDialog(activity)
            }
            "tryShowRewardPets: ${e.message}".logd()
        }
    }
}
