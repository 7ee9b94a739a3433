/*
 * Shows an unlock dialog for a pet skill or finger item when FingerPayRepository.queryState
 * returns 0. The user's choice either spends coins through unlockRequestCoroutine or opens a
 * transparent activity to watch an ad. A "show" analytics event is logged once the dialog appears.
 * Any other state calls onUnlock at once. Whether from contains "skill" picks both the price
 * source and the event key.
 */
package app.reward

import app.dorneren.async.LoginInfoViewModel
import app.dorneren.async.showToast
import app.dorneren.async.unlockRequestCoroutine

import pet.FloatingWindowManager
import android.content.Intent
import android.view.Gravity
import android.widget.Toast
import androidx.core.os.bundleOf
import com.base.compact.ad.AdPosition
import com.drarotia.window.SceneTransparentActivity
import com.umeng.analytics.MobclickAgent
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import kotlinx.coroutines.launch
import java.util.HashMap

/**
 * 解锁弹窗协程
 */
class UnlockDialogCoroutine(
    private val petId: String,
    private val from: String,
    private val config: PetConfig,
    private val onUnlock: () -> Unit,
    private val code: String
) {
    suspend operator fun invoke() {
        // 查询解锁状态，为 0 时弹出解锁弹窗，否则直接解锁
        if (FingerPayRepository.queryState(petId, from) == 0) {
            // The dialog is centred and fills the window in both directions.
            FloatingWindowManager.createDialogBuilder(FloatingWindowManager.WindowOperation.PET_UNLOCK_SKILL_FINGER, config).also { dialog ->
                dialog.setPosition(Gravity.CENTER, 0, 0)
                dialog.setMatchParent(true, true)
                dialog.setLayout(
                    R.layout.window_dialog_buyunlock_skills,
                    UnlockDialogBinder(from, "skill", config) { type ->
                        // 用户选择后的回调
                        config.isShowDialog = false
                        // Any type other than 1 or 2 only clears isShowDialog.
                        when (type) {
                            1 -> { //去拥有
                                // Without a login state, the user counts as having 0 coins.
                                val finger =
                                    ServiceLocator.provider[LoginInfoViewModel::class.java].state.value
                                val currentCoin = finger?.coins ?: 0
                                // 需要购买
                                val pay = if (from.contains("skill")) {
                                    config.skill
                                } else {
                                    config.finger
                                }
                                // A missing price counts as 0, so any balance passes. For example,
                                // 50 coins against a price of 80 shows the toast, while 80 coins
                                // launches the request.
                                val price = pay?.amount ?: 0
                                if (currentCoin < price) {
                                    Toast.makeText(
                                        App.getInstance(),
                                        App.getInstance().getString(R.string.error_insufficient_coin),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                } else {
                                    // The request runs in the application scope, so it keeps going
                                    // after the dialog callback returns.
                                    App.getInstance().scope.launch {
                                        unlockRequestCoroutine(from, onUnlock, petId)
                                    }
                                }
                            }

                            2 -> { // 看广告
                                // The same ad position is used for both skill and finger unlocks.
                                val position = AdPosition.WALLPAPER_AVATAR
                                // When no ad can be shown, only a toast appears and the transparent
                                // activity is not started.
                                if (!AdShowManager.canShowAd(
                                        position.sid,
                                        position.configName,
                                        AdConfigStore.getConfig(position.name)
                                    )
                                ) {
                                    showToast(App.getInstance(), R.string.reward_ad_show_failed)
                                    // This exits only the dialog callback, not invoke.
                                    return@UnlockDialogBinder
                                }
                                val intent = Intent(App.getInstance(), SceneTransparentActivity::class.java)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                // The activity receives code, petId and from under these three
                                // keys.
                                intent.putExtra("from", code)
                                intent.putExtra("pet_code", petId)
                                intent.putExtra("skill_code", from)
                                // onUnlock goes through a static field because an Intent cannot
                                // carry a lambda. It is set before startActivity so the activity
                                // can read it.
                                SceneTransparentActivity.unlockStatic = onUnlock
                                App.getInstance().startActivity(intent)
                            }
                        }
                    }
                )
                dialog.show() // 显示弹窗
            }
            // The event is sent right after show(), before the user chooses. The bundle is
            // flattened into a string map keyed skill_dialog_sh or finger_dialog_sh.
            if (from.contains("skill")) {
                val b = bundleOf("skill_dialog_sh" to "default")
                val map: MutableMap<String, String> = HashMap()
                for (key in b.keySet()) {
                    map[key] = b.get(key).toString()
                }
                val m = HashMap<String, String>()
                // Any error from the analytics call is dropped, so the dialog flow continues.
                try {
                    m.putAll(map)
                    MobclickAgent.onEvent(App.getInstance(), "show", map)
                } catch (ex: Throwable) {
                }
            } else {
                val b = bundleOf("finger_dialog_sh" to "default")
                val map: MutableMap<String, String> = HashMap()
                for (key in b.keySet()) {
                    map[key] = b.get(key).toString()
                }
                val m = HashMap<String, String>()
                try {
                    m.putAll(map)
                    MobclickAgent.onEvent(App.getInstance(), "show", map)
                } catch (ex: Throwable) {
                }
            }
        } else {
            // Any nonzero state counts as already unlocked.
            onUnlock()
        }
    }
}
