/*
 * Singleton holding the pet state shared across screens: a receiver, a dialog flag, the current
 * pet id and the PetRepository config cache. It forwards show, release and appearance changes to
 * PetActions. checkValidityPeriodWindow keeps a per-pet-and-skin deadline in AppPrefs and consults
 * the server only once that deadline has passed. Hiding, dialog flags and skin updates act only
 * when FloatWindowManager reports the pet's window as shown.
 */
package app.dorneren.async

import app.reward.AppPrefs
import app.reward.PetAction
import app.reward.PetActions
import app.reward.PetConfig
import app.reward.PetRepository
import app.reward.UserInfo
import android.annotation.SuppressLint
import com.renretro.dorneren.App
import kotlinx.coroutines.CoroutineScope

object PetManager {
    /**
     * Lint is suppressed because the receiver is built from the application instance kept in a
     * static field.
     */
    @SuppressLint("StaticFieldLeak")
    val dataStore = ScreenStateReceiver(App.getInstance())
    var dialogShown: Boolean = false
    /** The one store of pet configs, shared with app.reward's PetRepository. */
    val petConfigs: MutableMap<String, PetConfig>
        get() = PetRepository.cache
    var currentPetId: String = ""

    /** Shows the pet's status bubble; PetActions does the work for both pet layers. */
    fun showPetDialog(petId: String) {
        PetActions.showPetDialog(PetRepository, petId)
    }

    /**
     * 根据宠物与皮肤的剩余有效期（秒）记录到期时间；宠物被隐藏时返回 true。
     */
    suspend fun checkValidityPeriodWindow(petCode: String, skinCode: String): Boolean {
        val now = System.currentTimeMillis()
        // The result is milliseconds left before the stored deadline. A missing key (-1) or a
        // stored 0 goes negative and forces a server check. A deadline 60000 ms ahead returns
        // early, and Long.MAX_VALUE stays positive, so that pair is never checked again.
        val deadLine = AppPrefs.prefs.getLong("dead_line_time_" + petCode + skinCode, -1L) - now
        if (deadLine > 0) return false
        val petBuyState = MainScopeNetworkHelper.checkPetBuyState(petCode, skinCode)
        val buyState = petBuyState.petRemainingSeconds()
        if (buyState > 0) {
            // The pet is still valid. A limited skin (seconds >= 0) at zero hides the pet.
            // Otherwise the earlier expiry wins: pet 3600 s and skin 600 s store now + 600000 ms.
            if (skinCode != "skin0" && petBuyState.skinRemainingSeconds() >= 0) {
                if (petBuyState.skinRemainingSeconds() == 0) {
                    hidePet(petCode)
                    return true
                }
                val skinSeconds = petBuyState.skinRemainingSeconds()
                AppPrefs.set(now + minOf(buyState, skinSeconds) * 1000L, petCode, skinCode)
            } else {
                // For skin0 or an unlimited skin, only the pet period sets the deadline.
                AppPrefs.set(now + buyState * 1000L, petCode, skinCode)
            }
            return false
        }
        // The pet period has ended. skin0 hides the pet. Skin time left switches to skin0 with the
        // skin's deadline. An unlimited skin switches to skin0 with no deadline. A skin at zero
        // hides the pet.
        if (buyState == 0) {
            if (skinCode == "skin0") {
                hidePet(petCode)
                AppPrefs.set(0L, petCode, skinCode)
                return true
            }
            if (petBuyState.skinRemainingSeconds() > 0) {
                ServiceLocator2.instance.get(LoginInfoViewModel::class.java).fetchUserInfo(null)
                PetManager2.mainInstance.selectPet(petCode, "change_skin", false, "skin0")
                AppPrefs.set(now + petBuyState.skinRemainingSeconds() * 1000L, petCode, "skin0")
                return false
            }
            if (petBuyState.skinRemainingSeconds() < 0) {
                ServiceLocator2.instance.get(LoginInfoViewModel::class.java).fetchUserInfo(null)
                AppPrefs.set(Long.MAX_VALUE, petCode, "skin0")
                PetManager2.mainInstance.selectPet(petCode, "change_skin", false, "skin0")
                return false
            }
            hidePet(petCode)
            AppPrefs.set(0L, petCode, "skin0")
            return true
        }
        // Negative pet seconds: a limited skin sets or ends the deadline by its own time, and
        // anything else is stored as never expiring.
        if (skinCode != "skin0" && petBuyState.skinRemainingSeconds() >= 0) {
            if (petBuyState.skinRemainingSeconds() > 0) {
                AppPrefs.set(now + petBuyState.skinRemainingSeconds() * 1000L, petCode, skinCode)
            } else if (petBuyState.skinRemainingSeconds() == 0) {
                hidePet(petCode)
                AppPrefs.set(0L, petCode, "skin0")
                return true
            }
        } else {
            AppPrefs.set(Long.MAX_VALUE, petCode, skinCode)
        }
        return false
    }

    /**
     * The config is fetched and released before it is removed from the repository.
     */
    fun releasePet(petId: String) {
        val petConfig = getOrCreateConfig(petId)
        PetActions.release(PetRepository, petConfig)
        PetRepository.removePet(petId)
    }

    fun hidePet(petId: String) {
        if (FloatWindowManager.getHelper(petId)?.config?.isShow == true) {
            releasePet(petId)
            getOrCreateConfig(petId).nextMove?.cancel()
        }
    }

    fun getScope(): CoroutineScope {
        return App.getInstance().scope
    }

    /**
     * The PetConfig is created and stored on first use, so later calls share the same instance.
     */
    fun getOrCreateConfig(petId: String): PetConfig {
        return PetRepository.getPetConfig(petId)
    }

    fun hasCachedSkin(petCode: String): Boolean {
        // A non-empty background in the stored dialog style counts as a cached skin.
        return AppPrefs.getDialogStyle(petCode).background.length > 0
    }

    fun isDialogUrlCurrent(petId: String, dialogUrl: String): Boolean {
        val effectiveUrl = AppPrefs.getDialogStyle(petId).background
        return dialogUrl == effectiveUrl
    }

    fun setPetDialogFlag(petConfig: PetConfig, flag: Boolean) {
        val entry = FloatWindowManager.getHelper(petConfig.petId)
        // The flag is left unchanged for pets whose window is absent or not shown.
        if (entry != null && entry.config.isShow) {
            petConfig.isShowDialog = flag
        }
    }

    fun updateSkin(petId: String, skinId: String, isMain: Boolean) {
        // Desktop and in-activity windows are kept alike in FloatWindowManager, so isMain does
        // not change the check.
        val valid = FloatWindowManager.getHelper(petId)?.config?.isShow == true
        if (valid) {
            val petConfig = getOrCreateConfig(petId)
            // Only a different skin is applied, so repeated calls with the current skin do not
            // restart the default action.
            if (petConfig.skinName != skinId) {
                petConfig.setSkinName(skinId)
                PetActions.changeAppearance(PetRepository, petConfig, PetAction.DEFAULT)
            }
        }
    }
}
