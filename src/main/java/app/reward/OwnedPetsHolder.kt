package app.reward

import android.content.SharedPreferences
import org.json.JSONObject

/**
 * Reads back which pet's finger effect the user last chose, for the effect wallpaper when it
 * starts again.
 */
object OwnedPetsHolder {

    @JvmStatic
    val prefs: SharedPreferences
        get() = AppPrefs.prefs

    /**
     * The choice the effect dialog saved under "open_effect"; null before the dialog was first
     * used or when the saved text is not valid.
     */
    @JvmStatic
    fun current(): PetChoice? {
        val text = prefs.getString("open_effect", null) ?: return null
        return try {
            val json = JSONObject(text)
            PetChoice(json.getString("pet_code"), json.optString("skin_code", "skin0"), json.optBoolean("has_open"))
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The pet the effect was loaded for before choices were saved (EffectHelper's own record);
     * null when there is none.
     */
    @JvmStatic
    fun fallback(): PetOpenInfo? {
        val petCode = EffectHelper.petCode
        return if (petCode.isEmpty()) null else PetOpenInfo(petCode, EffectHelper.skinCode)
    }
}
