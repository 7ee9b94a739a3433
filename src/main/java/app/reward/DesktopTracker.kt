/*
 * Decides whether the app may draw floating windows and asks for that permission, and it opens,
 * closes and tracks the desktop pet shown in such a window. The open pet and skin are kept twice:
 * in ActivePetHolder for the running process and in AppPrefs so they survive restarts. saveOpenPet
 * writes both. showPet, closePet, resolveSkinCode and isCurrentPet read them. showPet needs a
 * logged-in user, then prunes PetRepository's cache, and either reskins an existing window or
 * builds a new one.
 */
package app.reward

import app.dorneren.async.LoginInfoViewModel

import app.dorneren.async.LoginManager
import app.dorneren.async.ActivePetHolder
import app.dorneren.async.ViewClickHandler
import app.dorneren.async.FloatWindowManager
import app.dorneren.async.PetManager
import app.dorneren.async.ActivityTracker
import app.dorneren.async.FloatSidePattern
import app.dorneren.async.FloatWindow
import app.dorneren.async.PetBinding
import app.dorneren.async.PetStateEvent
import app.dorneren.async.SpringAnim
import org.greenrobot.eventbus.EventBus
import android.app.Activity
import android.app.AppOpsManager
import android.app.Fragment
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.SystemProperties
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import com.google.gson.internal.ObjectConstructor
import androidx.annotation.MainThread
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import java.util.TreeMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object DesktopTracker : ObjectConstructor<Any> {

    @JvmField
    val RESUME_TOKEN = Symbol("RESUME_TOKEN")

    @JvmField
    val lottieAttrs = intArrayOf(
        com.renretro.beautify.collection.pets.R.attr.lottie_autoPlay,
        com.renretro.beautify.collection.pets.R.attr.lottie_cacheComposition,
        com.renretro.beautify.collection.pets.R.attr.lottie_colorFilter,
        com.renretro.beautify.collection.pets.R.attr.lottie_enableMergePathsForKitKatAndAbove,
        com.renretro.beautify.collection.pets.R.attr.lottie_fallbackRes,
        com.renretro.beautify.collection.pets.R.attr.lottie_fileName,
        com.renretro.beautify.collection.pets.R.attr.lottie_ignoreDisabledSystemAnimations,
        com.renretro.beautify.collection.pets.R.attr.lottie_imageAssetsFolder,
        com.renretro.beautify.collection.pets.R.attr.lottie_loop,
        com.renretro.beautify.collection.pets.R.attr.lottie_progress,
        com.renretro.beautify.collection.pets.R.attr.lottie_rawRes,
        com.renretro.beautify.collection.pets.R.attr.lottie_renderMode,
        com.renretro.beautify.collection.pets.R.attr.lottie_repeatCount,
        com.renretro.beautify.collection.pets.R.attr.lottie_repeatMode,
        com.renretro.beautify.collection.pets.R.attr.lottie_scale,
        com.renretro.beautify.collection.pets.R.attr.lottie_speed,
        com.renretro.beautify.collection.pets.R.attr.lottie_url
    )

    @JvmStatic
    fun canDrawOverlays(context: Context): Boolean {
        var result = true
        // From Android M on, a display id containing "flyme" uses the Meizu app-ops check, and
        // every other device uses Settings.canDrawOverlays called through reflection. Below M,
        // only the listed vendor branches check anything, so an unlisted device keeps the starting
        // value true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val displayId = SystemProperties.get("ro.build.display.id")
            if (displayId.isNotEmpty() && displayId.contains("flyme", ignoreCase = true)) {
                result = hasMeizuOverlayPermission(context)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    // If the reflective call throws, the exception is logged and result stays at
                    // its initial true.
                    result = Settings::class.java.getDeclaredMethod("canDrawOverlays", Context::class.java)
                        .invoke(null, context) as Boolean
                } catch (e: Exception) {
                    Log.e("PermissionUtils--->", Log.getStackTraceString(e))
                }
            }
        } else if (ThemeStyleables.isHuaweiDevice()) {
            result = checkOverlayScope(context, "HuaweiUtils")
        } else if (ThemeStyleables.isMiuiOs()) {
            result = checkOverlayScope(context, "MiuiUtils")
        } else if (ThemeStyleables.isOppoDevice()) {
            result = checkOverlayScope(context, "OppoUtils")
        } else if (ThemeStyleables.isFlymeOs()) {
            result = hasMeizuOverlayPermission(context)
        } else if (ThemeStyleables.isQikuDevice()) {
            result = checkOverlayScope(context, "QikuUtils")
        }
        return result
    }

    /**
     * Returns true only when checkOp reports 0 for the calling uid and this package. Any failure
     * leads to false, including a missing AppOpsManager, since invoking an instance method on null
     * throws and the catch handles it.
     */
    private fun checkOverlayScope(context: Context, tag: String): Boolean {
        val appOpsMgr = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager?
        var result = false
        try {
            val localField = AppOpsManager::class.java.getDeclaredMethod(
                "checkOp", *arrayOf<Class<*>>(
                    Integer.TYPE, Integer.TYPE, String::class.java
                )
            )
            // 24 is AppOpsManager.OP_SYSTEM_ALERT_WINDOW
            if (localField.invoke(
                    appOpsMgr, 24, Binder.getCallingUid(), context.packageName
                ) as Int
                == 0
            ) result = true
        } catch (e: Exception) {
            Log.e(tag, Log.getStackTraceString(e))
        }
        return result
    }

    @JvmStatic
    fun requestOverlayPermission(fragment: Fragment) {
        try {
            // The action string is read from the Settings field through reflection, and the
            // package: URI sends the user to this app's own page. The result comes back to the
            // fragment under request code 199.
            val localField =
                Settings::class.java.getDeclaredField("ACTION_MANAGE_OVERLAY_PERMISSION")
            fragment.startActivityForResult(
                Intent(localField[null].toString()).setData(
                    Uri.parse(
                        "package:" + fragment.activity.packageName
                    )
                ),
                199
            )
        } catch (localException: Exception) {
            localException.toString()
        }
    }

    @JvmStatic
    fun hasMeizuOverlayPermission(context: Context): Boolean {
        val appOpsMgr = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager?
        var result = false
        try {
            val localField = AppOpsManager::class.java.getDeclaredMethod(
                "checkOp", *arrayOf<Class<*>>(
                    Integer.TYPE, Integer.TYPE, String::class.java
                )
            )
            // 24 is AppOpsManager.OP_SYSTEM_ALERT_WINDOW
            if (localField.invoke(
                    appOpsMgr, 24, Binder.getCallingUid(), context.packageName
                ) as Int
                == 0
            ) result = true
        } catch (e: Exception) {
            Log.e("MeizuUtils", Log.getStackTraceString(e))
        }
        return result
    }

    /**
     * Hands [callback] to [PermissionFragment] and attaches a new instance of it to the activity,
     * unless the activity is destroyed or finishing.
     */
    @JvmStatic
    fun requestPermissionFromActivity(activity: Activity, callback: BooleanCallback) {
        // The callback is assigned before the lifecycle check, so it is replaced even when no
        // fragment gets attached.
        PermissionFragment.callback = callback
        if (!activity.isDestroyed && !activity.isFinishing) {
            activity.fragmentManager.beginTransaction()
                .add(PermissionFragment(), activity.localClassName).commitAllowingStateLoss()
        }
    }

    /**
     * Gives back the saved skin only when petCode is the saved open pet and the user's pet list
     * shows that pet owning that skin. For example, with open_pets_id "p1" and a saved skin
     * "skin3", asking for "p1" returns "skin3" only if "p1" lists "skin3". Any other case,
     * including a null ui, returns "skin0".
     */
    fun resolveSkinCode(petCode: String, ui: UserInfo?): String {
        val nativeSkinId = "skin0"
        if (petCode == openPetsId && openSkinId.isNotEmpty() && ui != null) {
            for (petInfo in ui.pets) {
                if (petInfo.petId == petCode) {
                    for (skinInfo in petInfo.skins) {
                        if (skinInfo.code == openSkinId) {
                            return openSkinId
                        }
                    }
                }
            }
        }
        return nativeSkinId
    }

    /**
     * Each call builds a fresh, empty TreeMap, so a Gson-filled map keeps its keys in sorted
     * string order.
     */
    override fun construct(): Any {
        val map = TreeMap<String, String>()
        return map
    }

    /**
     * Passing z as true clears ActivePetHolder through saveOpenPet with owned false. The prefs
     * still record petsId and skinCode as the last opened pet.
     */
    fun closePet(petsId: String, from: String, z: Boolean, skinCode: String) {
        PetRepository.removePet(petsId)
        if (z) {
            saveOpenPet(petsId, false, skinCode)
        }
        EventBus.getDefault().post(PetStateEvent(petsId, false))
        App.getInstance().changeNotificationStatus(true, true)
    }

    val openPetsId: String
        get() = AppPrefs.prefs.getString("open_pets_id", "") ?: ""

    /**
     * Looks up the per-user key first, for example "open_skin_42" for user 42. If that is empty it
     * falls back to the global "open_skin" key, and it never returns null.
     */
    val openSkinId: String
        get() {
            val prefs = AppPrefs.prefs
            val key = "open_skin_" + LoginManager.userId
            var skinId = prefs.getString(key, "")
            if (TextUtils.isEmpty(skinId)) {
                skinId = prefs.getString("open_skin", "")
            }
            return skinId ?: ""
        }

    fun hasCurrentPet(): Boolean {
        return ActivePetHolder.current() != null
    }

    /**
     * An empty id is never current. A null skinCode matches on pet id alone, and otherwise the
     * holder must equal a PetBinding built from both values.
     */
    fun isCurrentPet(petsId: String, skinCode: String?): Boolean {
        if (TextUtils.isEmpty(petsId)) {
            return false
        }
        val result: Boolean
        if (skinCode == null) {
            val current = ActivePetHolder.current()
            result = current?.petId == petsId
        } else {
            result = ActivePetHolder.current() == PetBinding(petsId, skinCode)
        }
        return result
    }

    fun saveOpenPet(petsId: String, owned: Boolean, skinCode: String) {
        // A null binding means no pet is current, while the prefs entries are overwritten either
        // way.
        ActivePetHolder.set(
            if (owned) PetBinding(petsId, skinCode) else null,
        )
        val prefs = AppPrefs.prefs
        prefs.edit().putString("open_pets_id", petsId).apply()
        prefs.edit().putString("open_skin_" + LoginManager.userId, skinCode).apply()
    }

    @MainThread
    fun showPet(
        petsId: String,
        from: String,
        skinCode: String = "skin0",
        silent: Boolean = false,
    ) {
        // Without a login, the method only shows the expired-token toast and changes no state.
        if (!LoginManager.isLoggedIn()) {
            PrefUtils.showToastResource(
                R.string.error_token_overdue,
                "App.getInstance().getStrin\u2026ring.error_token_overdue)",
                App.getInstance()
            )
            return
        }
        if (!hasCurrentPet()) {
            App.getInstance().changeNotificationStatus(true, false)
        }
        val context: Context = App.getInstance()
        val wnd = ServiceLocator.provider.get(LoginInfoViewModel::class.java).state.value
        val it: Iterator<PetInfo>? = wnd?.pets?.iterator()
        // The config is fetched only when the loaded pet list has no skill or finger for this pet
        var configFound = false
        // Scanning stops at the first entry for petsId that has skills or fingers, and only the
        // first of each is copied into the config. An entry that has neither lets the scan
        // continue.
        if (it?.hasNext() == true) {
            while (it.hasNext()) {
                val petInfo = it.next()
                if (petInfo.petId == petsId) {
                    val config = PetRepository.getPetConfig(petsId)
                    val skills = petInfo.skills()
                    val fingers = petInfo.fingers()
                    if (!skills.isNullOrEmpty() || !fingers.isNullOrEmpty()) {
                        if (!skills.isNullOrEmpty()) {
                            config.skill = skills[0]
                        }
                        if (!fingers.isNullOrEmpty()) {
                            config.finger = fingers[0]
                        }
                        configFound = true
                        break
                    }
                }
            }
        }
        if (!configFound) {
            // The fetch runs on the app scope, so showPet goes on without waiting for it.
            App.getInstance().scope.launch(block = PetConfigFetcher(petsId, null) as suspend CoroutineScope.() -> Unit)
        }
        val it2 = PetRepository.cache.entries.iterator()
        // Every cached pet is dropped except petsId and keys containing '*'. removePet runs before
        // the iterator's remove, so the repository's own cleanup still sees the entry.
        while (it2.hasNext()) {
            val entry = it2.next()
            val key = entry.key
            if (!key.contains('*') && !(entry.key == petsId)) {
                PetRepository.removePet(entry.key)
                it2.remove()
            }
        }
        // These repository-wide values are set before the window is built, so the new window reads
        // this call's silent flag and skin.
        PetRepository.silent = silent
        PetRepository.skinCode = skinCode
        val cfg = FloatWindowManager.getHelper(petsId)?.config
        // A window already showing this pet is only reskinned. The builder path below runs only
        // when no visible window exists.
        if (cfg?.isShow == true) {
            PetManager.updateSkin(petsId, skinCode, false)
        } else {
            SoftKeyboardOverlay(context).setPetId(petsId)
            val config2 = PetRepository.getPetConfig(petsId)
            val prefs = AppPrefs.prefs
            // Transparency and size come from the user's stored settings, falling back to 1.0 and
            // 105 when nothing is saved.
            val transparency = prefs.getFloat("transparency", 1.0f)
            val petSize = prefs.getInt("petSize", 105)
            config2.transparency = transparency
            config2.petSize = petSize
            config2.isShowDialog = false
            config2.setSkinName(skinCode)
            config2.frames = PetAssets.readFrameCount(config2.getBaseId(), skinCode)
            // When the context is not an Activity, the builder uses the tracked current activity,
            // and it falls back to the context when that weak reference is empty or cleared.
            val builder: FloatWindow.Builder = if (context is Activity) {
                FloatWindow.Builder(context)
            } else {
                val activityRef = ActivityTracker.currentActivity
                val activity = activityRef?.get()
                FloatWindow.Builder(activity ?: context)
            }
            builder.setLayout(
                R.layout.float_layout,
                ViewClickHandler(config2)
            )
            builder.setType(5)
            builder.config.sidePattern = FloatSidePattern.PHYSICS
            builder.config.floatTag = config2.petId
            builder.config.dragEnable = true
            builder.setPosition(17, 0, 0)
            val pw1 = PetActions.createPetListener(PetRepository, config2)
            builder.config.callbacks = pw1
            builder.config.animation = SpringAnim.SPRING
            builder.show(null, null)
            app.dorneren.async.PetsFragment.isTaskRunning = false
            PetActions.moveTo(PetRepository, config2, Direction.DOWN)
            // Loading accessories runs asynchronously after the window is shown.
            App.getInstance().scope.launch(
                block = { accessory(petsId) }
            )
            DrinkReminder.scheduleReminder(true)
            val onPresentListener = UserPresentListener(petsId, config2)
            // A new UserPresentListener is registered each time this branch builds a window.
            PetManager.dataStore.register(onPresentListener)
        }
        // Runs on both branches, so the pet becomes current and persisted before listeners get the
        // shown event.
        saveOpenPet(petsId, true, skinCode)
        EventBus.getDefault().post(PetStateEvent(petsId, true))
    }
}
