/*
 * Stores ad timestamps in a private preferences file and builds animators that slide a window off
 * the nearer horizontal screen edge or back. Every timestamp read and write goes through
 * getAdPreferences, so on API 29 and up reads give 0 and writes are dropped until the user
 * unlocks. computeShowAnimator and computeHideAnimator both delegate to computeSlideAnimator,
 * whose SlideUpdateListener writes each frame's x into the window's layout params.
 */
package app.reward

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Build
import android.os.UserManager
import android.view.View
import android.view.WindowManager
import androidx.core.content.edit
import app.dorneren.async.FloatSidePattern

internal object EdgeSlideHelper {

    /**
     * Returns 0 when nothing is stored and also when getAdPreferences gives null, so callers see
     * both cases as the same.
     */
    @JvmStatic
    fun getLastAdTime(): Long {
        val preferences = getAdPreferences()
        return preferences?.getLong("ap_t_a_t_d", 0L) ?: 0L
    }

    /**
     * Android 10 及以上在用户未解锁时返回 null
     */
    @JvmStatic
    @JvmName("getPrefs")
    fun getAdPreferences(): SharedPreferences? {
        val context = AppLogger.appContext()
        return if (Build.VERSION.SDK_INT < 29) {
            context.getSharedPreferences("adc", Context.MODE_PRIVATE)
        } else {
            val userManager = context.getSystemService(Context.USER_SERVICE) as UserManager
            if (userManager.isUserUnlocked) context.getSharedPreferences("adc", Context.MODE_PRIVATE) else null
        }
    }

    /**
     * Each setter writes through edit, which applies asynchronously, and does nothing while
     * getAdPreferences returns null.
     */
    @JvmStatic
    fun setLastRetryTime(time: Long) {
        getAdPreferences()?.edit { putLong("ap_ll_r_t", time) }
    }

    @JvmStatic
    fun setLastRequestTime(time: Long) {
        getAdPreferences()?.edit { putLong("ap_l_r_t", time) }
    }

    @JvmStatic
    fun setLastAdTime(time: Long) {
        getAdPreferences()?.edit { putLong("ap_t_a_t_d", time) }
    }

    /**
     * 移动到屏幕边沿
     */
    fun computeSlideAnimator(
        hideView: View,
        hideWindowParam: WindowManager.LayoutParams,
        windowManger: WindowManager,
        sidePattern: FloatSidePattern,
        isLeft: Boolean
    ): Animator {
        val point = Rect()
        windowManger.defaultDisplay.getRectSize(point)
        val x = hideWindowParam.x
        // Picks the nearer edge, where hideEndDateX is the gap from the window's right side to the
        // screen's right. With screen right 1080, view right 200 and x 100, the gap is 780, so 100
        // < 780 targets -200, fully off the left. With x 800 the gap is 80, so the target is 1080.
        val hideEndDateX = point.right - (hideView.right + x)
        val isPhysics = sidePattern == FloatSidePattern.PHYSICS
        val hideEndDateLeft = if (x < hideEndDateX) -hideView.right else point.right
        val hideStartDateX = hideWindowParam.x
        // With isLeft true the animator runs from the current x out to the edge, and with false it
        // runs from the edge back to the current x. No duration is set, and the animator is
        // returned unstarted.
        val hideAnimator = if (isLeft) ValueAnimator.ofInt(
            hideStartDateX, hideEndDateLeft
        ) else ValueAnimator.ofInt(
            hideEndDateLeft, hideStartDateX
        )
        hideAnimator.addUpdateListener(
            SlideUpdateListener(
                isPhysics,
                hideWindowParam,
                windowManger,
                hideView,
                hideAnimator
            )
        )
        return hideAnimator
    }

    fun computeShowAnimator(
        hideView: View,
        hideWindowParam: WindowManager.LayoutParams,
        windowManger: WindowManager,
        sidePattern: FloatSidePattern
    ): Animator {
        return computeSlideAnimator(
            hideView,
            hideWindowParam,
            windowManger,
            sidePattern,
            false
        )
    }

    fun computeHideAnimator(
        hideView: View,
        hideWindowParam: WindowManager.LayoutParams,
        windowManger: WindowManager,
        sidePattern: FloatSidePattern
    ): Animator {
        return computeSlideAnimator(
            hideView,
            hideWindowParam,
            windowManger,
            sidePattern,
            true
        )
    }
}

/** Moves a window along x while an edge slide of [EdgeSlideHelper] runs. */
internal class SlideUpdateListener(
    val isPhysics: Boolean,
    private val params: WindowManager.LayoutParams,
    private val windowManager: WindowManager,
    private val view: View,
    private val animator: ValueAnimator,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // A window removed during the slide ends it.
        if (!view.isAttachedToWindow) {
            animator.cancel()
            return
        }
        // The cast holds because computeSlideAnimator builds the animator with ofInt.
        params.x = animation.animatedValue as Int
        windowManager.updateViewLayout(view, params)
    }
}
