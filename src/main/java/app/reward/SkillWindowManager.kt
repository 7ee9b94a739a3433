package app.reward

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.ViewGroup
import android.view.WindowManager
import com.umeng.analytics.MobclickAgent
import com.renretro.dorneren.App
import com.renretro.dorneren.pet.skill.SkillView

/**
 * Plays a pet's skill over the whole screen in an overlay window (needs the overlay permission)
 * and reports each use. One skill window at a time: a new skill replaces the one playing.
 */
object SkillWindowManager {

    /** How long a skill plays when the caller names no time, in ms. */
    const val DEFAULT_DURATION = 10 * 1000L

    private val mainHandler = Handler(Looper.getMainLooper())
    private var skillView: SkillView? = null

    /**
     * Reports that [skillName] of [petId] was used; from names the place it was started from.
     */
    fun reportSkillUse(context: Context, petId: String, skillName: String, from: String) {
        MobclickAgent.onEvent(
            context,
            "pet_skill_use",
            mapOf("petId" to petId, "skill" to skillName, "from" to from)
        )
    }

    /**
     * Shows [skill] of [petId] for [duration] ms; without the overlay permission nothing shows.
     */
    fun play(petId: String, skill: SkillItem, duration: Long) {
        val context = App.getInstance()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) return
        dismiss()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        @Suppress("DEPRECATION")
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            WindowManager.LayoutParams.TYPE_PHONE
        }
        // The skill only draws: touches pass through to whatever lies below it.
        val params = WindowManager.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            type,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
            PixelFormat.TRANSLUCENT
        )
        val view = SkillView(context, null)
        try {
            windowManager.addView(view, params)
        } catch (e: Exception) {
            return
        }
        skillView = view
        view.playSkill(petId, skill, duration) {
            // The draw loop may end off the main thread; the window is removed on it.
            mainHandler.post { if (skillView === view) dismiss() }
            Unit
        }
    }

    /**
     * Reports the use and plays [skill] of [petId]; from names where it was started.
     */
    @JvmOverloads
    fun showSkill(petId: String, skill: SkillItem, from: String, duration: Long = DEFAULT_DURATION) {
        reportSkillUse(App.getInstance(), petId, skill.name, from)
        play(petId, skill, duration)
    }

    /** Removes the skill window, if one shows. */
    fun dismiss() {
        val view = skillView ?: return
        skillView = null
        try {
            (App.getInstance().getSystemService(Context.WINDOW_SERVICE) as WindowManager).removeView(view)
        } catch (e: Exception) {
            // Already removed with its window.
        }
    }
}
