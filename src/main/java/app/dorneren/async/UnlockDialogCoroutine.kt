/*
 * Gates a pet skill or finger feature behind an unlock dialog. SkillUnlockChecker returns 0 when
 * the feature is locked. In that case the function builds and shows a centred, cancelable dialog
 * whose binder calls back with a choice, and it reports a show event. Choice 1 spends coins: it
 * checks the balance against the matching goods price, then launches the unlock on the app scope.
 * Choice 2 opens a transparent activity for a reward ad, passing it the unlocked callback. Any
 * state other than 0 calls unlockedCallback at once.
 */
package app.dorneren.async

import app.reward.UnlockDialogBinder
import android.content.Intent
import android.view.Gravity
import android.widget.Toast
import com.drarotia.window.SceneTransparentActivity
import com.umeng.analytics.MobclickAgent
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import kotlinx.coroutines.launch
import java.util.HashMap

/**
 * 解锁(skill/finger)对话框协程。
 *
 * 技能状态为 0 时弹出解锁对话框并上报展示事件，否则直接回调 [unlockedCallback]。
 */
internal suspend fun unlockDialogCoroutine(
    petCode: String,
    skillCode: String,
    unlockConfig: PetUnlockConfig,
    unlockedCallback: () -> Unit,
    from: String
) {
    val rStatus = SkillUnlockChecker.checkSkillState(petCode, skillCode)
    if (rStatus == 0) {
        // Every choice clears the showing flag first, including types other than 1 and 2, which do
        // nothing else.
        val callback: (Int) -> Unit = { type ->
            unlockConfig.isDialogShowing = false
            if (type == 1) {
                // 金币解锁
                val userInfo = ServiceLocator2.provider[LoginInfoViewModel::class.java].state.value
                val coins = userInfo?.coins ?: 0
                // Codes containing "skill" use the skill goods, all others the finger goods. A
                // missing goods price counts as 0.
                val price = if (skillCode.contains("skill")) {
                    unlockConfig.skillGoods?.price ?: 0
                } else {
                    unlockConfig.fingerGoods?.price ?: 0
                }
                // A missing user state counts as 0 coins, so coins 50 against price 80 shows the
                // insufficient-coin toast and launches nothing.
                if (coins < price) {
                    Toast.makeText(
                        App.getInstance(),
                        App.getInstance().getString(R.string.error_insufficient_coin),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    App.getInstance().appScope.launch {
                        unlockWithCoins(skillCode, unlockedCallback, petCode)
                    }
                }
            } else if (type == 2) {
                // 看广告解锁
                val adLoader = AdLoaderRegistry.find(AdLoaderRegistry.Slot.WALLPAPER_HEAD)
                // Both a ready ad loader and a network connection are required. A missing loader
                // counts as not ready.
                if ((adLoader?.isReady() ?: false) && isNetworkConnected(App.getInstance())) {
                    val intent = Intent(App.getInstance(), SceneTransparentActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("from", from)
                    intent.putExtra("pet_code", petCode)
                    intent.putExtra("skill_code", skillCode)
                    // Stored in a static field so the started activity can call it once the ad
                    // grants the unlock.
                    SceneTransparentActivity.unlockCallback = unlockedCallback
                    App.getInstance().startActivity(intent)
                } else {
                    showToast(App.getInstance(), R.string.reward_ad_show_failed)
                }
            }
        }
        val builder = PetDialogManager.createBuilder(
            PetDialogManager.DialogType.PET_UNLOCK_SKILL_FINGER,
            unlockConfig
        )
        builder.setGravity(Gravity.CENTER)
        builder.setCancelable(true, true)
        builder.setLayout(
            R.layout.window_dialog_buyunlock_skills,
            UnlockDialogBinder(skillCode, "skill", unlockConfig, callback)
        )
        builder.show()

        // 上报对话框展示事件
        val eventKey = if (skillCode.contains("skill")) "skill_dialog_sh" else "finger_dialog_sh"
        val bundle = AnalyticsBundle.create(eventKey, "default")
        val map = HashMap<String, String>()
        // Copies each analytics bundle entry into a string map under the same key for the report.
        for (key in bundle.keySet()) {
            BundleMaps.copyEntry(bundle, key, map, key)
        }
        // Any error while reporting is swallowed, so a failed report never stops the dialog flow.
        try {
            HashMap<String, String>().putAll(map)
            MobclickAgent.onEvent(App.getInstance(), "show", map)
        } catch (e: Throwable) {
            // 上报失败时忽略
        }
    } else {
        unlockedCallback()
    }
}
