/*
 * Opens the floating pet, or a chooser when the number of allowed pets is not exactly one, after
 * checking overlay permission and fetching the user's info. Missing permission, a failed response
 * or any exception other than cancellation restarts the app instead. A null result or a null pet
 * list returns without doing anything.
 */
package app.reward

import android.os.Bundle
import android.view.Gravity
import com.umeng.analytics.MobclickAgent
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import com.renretro.dorneren.MainActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.dorneren.async.PetChooserBinder
import pet.FloatingWindowManager

suspend fun tryOpenPetCoroutine() {
    val context = App.getInstance().applicationContext
    if (!DesktopTracker.canDrawOverlays(context)) {
        MainActivity.restartApp(App.getInstance())
        return
    }
    try {
        // The network call runs on the IO dispatcher; any exception it throws, other than
        // cancellation, leads to restartApp below.
        var userInfo = withContext(Dispatchers.IO) { userInfoCoroutine() }
        if (userInfo.isSuccess) {
            val s = userInfo.result?.pets ?: return
            var pets = mutableListOf<PetInfo>()
            s.forEach {
                // Non-VIP pets are always offered, but VIP pets are offered only when the user is
                // VIP.
                if (!it.isVip() || (it.isVip() && userInfo.result?.isVip() == true)) pets.add(
                    it
                )
            }
            // An empty list also goes to the chooser, because only a list of exactly one pet opens
            // directly.
            if (pets.size == 1) {
                FloatingWindowManager.openPetFromWindow(pets[0])
            } else {
                // 上报宠物选择弹窗的展示
                val bundle = Bundle()
                bundle.putString("pet_cse_dg_sw", "default")
                val map = HashMap<String, String>()
                for (key in bundle.keySet()) {
                    map[key] = bundle.get(key).toString()
                }
                // Any failure in the analytics call is swallowed, so it never stops the chooser
                // from showing.
                try {
                    HashMap<String, String>().putAll(map)
                    MobclickAgent.onEvent(App.getInstance(), "show", map)
                } catch (e: Throwable) {
                }
                // The chooser is centred and fills the screen, and PetChooserBinder binds the
                // filtered pet list into its layout.
                val chooser = FloatingWindowManager.createDialogBuilder(
                    type = FloatingWindowManager.WindowOperation.PET_CHOOSER,
                    ps = null
                )
                chooser.setPosition(Gravity.CENTER, 0, 0)
                chooser.setMatchParent(true, true)
                chooser.setLayout(
                    R.layout.floating_pet_chooser,
                    PetChooserBinder(pets)
                )
                chooser.show(null, null)
            }
        } else {
            MainActivity.restartApp(App.getInstance())
        }
    } catch (e: CancellationException) {
        // Rethrown so that cancelling the caller stops the work here instead of restarting the
        // app.
        throw e
    } catch (e: Exception) {
        MainActivity.restartApp(App.getInstance())
    }
}
