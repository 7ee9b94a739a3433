package app.reward

import android.view.View
import app.dorneren.async.FloatWindowManager
import com.renretro.dorneren.App
import kotlinx.coroutines.CoroutineScope

/**
 * The desktop pets of this process: one PetConfig per shown pet, kept by id until the pet is
 * closed. Pets shown inside a screen use the id "<pet>*<Activity>".
 */
object PetRepository {
    @JvmField
    val instance: PetRepository = this

    /** Configs by pet id; callers remove entries themselves, also while iterating. */
    @JvmField
    val cache: MutableMap<String, PetConfig> = LinkedHashMap()

    /** Whether the last pet was opened without its greeting, and with which skin. */
    @JvmField
    var silent: Boolean = false

    @JvmField
    var skinCode: String = "skin0"

    /**
     * True until the landing guide has been shown once; the pet shows it the first time it lands
     * and then clears this.
     */
    var flagRemind: Boolean
        get() = !AppPrefs.prefs.getBoolean("pet_land_guide_shown", false)
        set(value) {
            AppPrefs.prefs.edit().putBoolean("pet_land_guide_shown", !value).apply()
        }

    fun scope(): CoroutineScope = App.getInstance().scope

    /** Makes the pet the default one, which getDefaultPet then returns in place of 001_taotao. */
    fun setDefaultPet(petId: String) {
        AppPrefs.prefs.edit().putString("default_pet_id", petId).apply()
    }

    /**
     * The config is made on first use and kept, so later calls share it.
     */
    fun getPetConfig(petId: String): PetConfig = cache.getOrPut(petId) { PetConfig(petId) }

    /**
     * A pet shown inside one of the app's screens rather than on the desktop; it has no server
     * record of its own.
     */
    fun isBuiltIn(petId: String): Boolean = petId.contains('*')

    /**
     * Shows or hides the pet's floating window without closing it, e.g. while the pomodoro bubble
     * stands in for the pet.
     */
    fun showPet(config: PetConfig, show: Boolean) {
        FloatWindowManager.getHelper(config.petId)?.view?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Closes the pet's floating window and stops its pending move. The config stays in the cache.
     */
    fun removePet(petId: String) {
        cache[petId]?.let {
            it.nextMove?.cancel()
            it.nextMove = null
        }
        FloatWindowManager.dismiss(petId)
    }
}
