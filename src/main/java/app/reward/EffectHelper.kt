package app.reward

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.content.edit
import com.renretro.dorneren.App
import java.util.LinkedList
import kotlin.properties.Delegates

/**
 * The finger effect is a live wallpaper (com.renretro.dorneren.effect.EffectWallpaperService) that
 * draws the chosen pet's effect where the screen is touched. This keeps which pet it shows.
 */
object EffectHelper {

    private const val SERVICE = "com.renretro.dorneren.effect.EffectWallpaperService"

    /** Where the effect was switched on or off from; picks the analytics event names. */
    const val FROM_FLOAT = "float"
    const val FROM_NOTIFICATION = "notification"
    const val ORIGIN_FLOAT = FROM_FLOAT
    const val ORIGIN_NOTIFICATION = FROM_NOTIFICATION

    /** Side in pixels of the pet image in the effect preview (100dp). */
    @JvmField
    val size: Int = (App.getInstance().resources.displayMetrics.density * 100).toInt()

    /** Directors that draw the effect; each is handed the frames whenever they change. */
    @JvmField
    val listeners = LinkedList<BitmapListCallback>()

    @JvmField
    val effectsDelegate = Delegates.observable(emptyList<Bitmap>()) { _, _, frames ->
        listeners.forEach { it.onResult(frames) }
    }

    /** Frames of the chosen pet's effect; empty while the effect is closed. */
    var effects: List<Bitmap> by effectsDelegate

    /** Pet whose effect the wallpaper shows; empty when the effect is closed. */
    @JvmField
    var petCode: String = AppPrefs.prefs.getString("effect_pet_code", "") ?: ""

    @JvmField
    var skinCode: String = AppPrefs.prefs.getString("effect_skin_code", "skin0") ?: "skin0"

    /**
     * True while the effect wallpaper is the current wallpaper.
     */
    @JvmStatic
    fun isEnabled(context: Context): Boolean {
        val info = WallpaperManager.getInstance(context).wallpaperInfo ?: return false
        return info.packageName == context.packageName && info.serviceName == SERVICE
    }

    /**
     * True when the effect wallpaper is running and shows this pet.
     */
    @JvmStatic
    fun isOpened(context: Context, petId: String): Boolean {
        return isEnabled(context) && petCode == petId
    }

    /**
     * Chooses this pet's effect; when the effect wallpaper is not set yet, the system's live
     * wallpaper preview opens so the user can apply it.
     */
    @JvmStatic
    fun loadFingerEffect(context: Context, petId: String, skinCode: String) {
        petCode = petId
        this.skinCode = skinCode
        AppPrefs.prefs.edit {
            putString("effect_pet_code", petId)
            putString("effect_skin_code", skinCode)
        }
        selectPet(petId, skinCode)
        if (!isEnabled(context)) {
            val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                .putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, ComponentName(context.packageName, SERVICE))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                // Some ROMs have no live wallpaper preview; the effect then stays chosen but off.
                context.startActivity(
                    Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        }
    }

    /**
     * Stops showing this pet's effect; the wallpaper stays set but draws no effect.
     */
    @JvmStatic
    fun closeFingerEffect(context: Context, petId: String) {
        if (petCode != petId) return
        petCode = ""
        AppPrefs.prefs.edit { putString("effect_pet_code", "") }
        effects = emptyList()
    }

    /**
     * Whether the finger effect button of this pet has slid in before. The first call records it,
     * so the slide-in animation plays once per pet.
     */
    @JvmStatic
    fun hasShown(context: Context, petId: String): Boolean {
        val key = "finger_effect_shown_$petId"
        val shown = AppPrefs.prefs.getBoolean(key, false)
        if (!shown) AppPrefs.prefs.edit { putBoolean(key, true) }
        return shown
    }

    /**
     * Loads this skin's effect image and hands its frames to the listening directors; a pet
     * without an effect image leaves the frames empty.
     */
    fun selectPet(petId: String, skinCode: String) {
        effects = PetAssets.loadEffectBitmap(petId, skinCode)?.let { toFrame(it) } ?: emptyList()
    }

    /**
     * Splits an effect image into its square frames: a strip laid out along its longer side, each
     * frame as wide as the strip is thick (a 600x200 image gives three 200x200 frames).
     */
    fun toFrame(bitmap: Bitmap): List<Bitmap> {
        val side = minOf(bitmap.width, bitmap.height)
        if (side <= 0) return emptyList()
        val horizontal = bitmap.width >= bitmap.height
        val count = (if (horizontal) bitmap.width else bitmap.height) / side
        return (0 until count).map { i ->
            if (horizontal) Bitmap.createBitmap(bitmap, i * side, 0, side, side)
            else Bitmap.createBitmap(bitmap, 0, i * side, side, side)
        }
    }
}
