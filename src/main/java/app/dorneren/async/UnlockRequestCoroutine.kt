/*
 * Asks the server, off the main thread, to unlock a prop by propId and unlockType. It shows a
 * success or failure toast and then takes one of two follow-ups chosen by unlockType. Finger
 * unlocks call onUnlocked and report one analytics key. All other unlocks report a novice task and
 * a different key.
 */
package app.dorneren.async

import android.os.Bundle
import app.reward.reportNoviceTaskCompletedIfNeed
import com.umeng.analytics.MobclickAgent
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * 请求解锁道具。
 *
 * 接口成功或返回码为 9018 时提示购买成功，并按 unlockType 是否包含 "finger"
 * 分别上报友盟 "success" 事件；否则提示购买失败。
 * 请求异常时，仅在协程仍处于活动状态时提示失败。
 */
suspend fun CoroutineScope.unlockRequestCoroutine(
    unlockType: String,
    onUnlocked: () -> Unit,
    propId: String
) {
    try {
        val response = withContext(Dispatchers.IO) {
            RetrofitHolder.api().unlockPetInfo(propId, unlockType)
        }
        // Code 9018 is treated as success even when isSuccess is false, so both cases fall through
        // to the success path.
        if (!response.isSuccess() && response.code() != 9018) {
            showToast(App.getInstance(), R.string.error_buy_prop)
            return
        }
        showToast(App.getInstance(), R.string.success_buy_prop)
        // onUnlocked runs only in this branch; other unlock types never call it.
        if (unlockType.contains("finger")) {
            onUnlocked()
            val bundle = Bundle()
            bundle.putString("unlock_finger_dialog_sus", "default")
            val map = HashMap<String, String>()
            // Copies the Bundle into a String map, turning each value into a string, because
            // onEvent takes a map.
            for (key in bundle.keySet()) {
                map[key] = bundle.get(key).toString()
            }
            // 上报失败时忽略异常
            runCatching {
                HashMap<String, String>().putAll(map)
                MobclickAgent.onEvent(App.getInstance(), "success", map)
            }
        } else {
            // The non-finger path marks novice task "bg_task_007" instead of calling onUnlocked.
            reportNoviceTaskCompletedIfNeed("bg_task_007")
            val bundle = Bundle()
            bundle.putString("unlock_skill_dialog_sus", "default")
            val map = HashMap<String, String>()
            for (key in bundle.keySet()) {
                map[key] = bundle.get(key).toString()
            }
            // 上报失败时忽略异常
            runCatching {
                HashMap<String, String>().putAll(map)
                MobclickAgent.onEvent(App.getInstance(), "success", map)
            }
        }
    } catch (e: Exception) {
        // CancellationException is also an Exception and lands here. isActive is false after
        // cancellation, so a cancelled scope shows no failure toast.
        if (isActive) {
            showToast(App.getInstance(), R.string.error_buy_prop)
        }
    }
}
