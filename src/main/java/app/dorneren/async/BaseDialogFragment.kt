/*
 * Base for dialog fragments that size, place, dim and animate their window from plain fields.
 * Callers set width, dimAmount, gravity, horizontalMargin and outCancel before the dialog starts.
 * onSaveInstanceState writes every field to the bundle and onCreate reads them back, so a
 * recreated dialog keeps its layout. onStart turns the fields into window attributes each time the
 * dialog starts, converting dp to pixels through dp(). show is routed through commitShow.
 */
package app.dorneren.async

import androidx.fragment.app.DialogFragment
import android.annotation.SuppressLint
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import com.renretro.beautify.collection.pets.R

@SuppressLint("RestrictedApi")
abstract class BaseDialogFragment(contentLayoutId: Int) :
    DialogFragment(contentLayoutId) {
    /**
     * 0 means the screen width less the margin on both sides, -1 wraps the content, and any other
     * value is a width in dp.
     */
    @JvmField
    var width = -1
    /**
     * 0 wraps the content; any other value is a height in dp.
     */
    private var height = 0
    @JvmField
    var dimAmount = 0.4f
    @JvmField
    var gravity = Gravity.CENTER
    private var margin = 0
    /**
     * The side margin in dp, under the name the dialogs' callers set it by.
     */
    var horizontalMargin by this::margin
    @JvmField
    var outCancel = true
    private var theme = R.style.BaseDialogStyle
    private var animStyle = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style 1 is DialogFragment's STYLE_NO_TITLE, so the dialog gets no title bar.
        setStyle(1, R.style.BaseDialogStyle)
        // Values are read back only on recreation, and the keys must match those written in
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            margin = savedInstanceState.getInt("margin")
            width = savedInstanceState.getInt("width")
            height = savedInstanceState.getInt("height")
            dimAmount = savedInstanceState.getFloat("dim_amount")
            gravity = savedInstanceState.getInt("gravity")
            outCancel = savedInstanceState.getBoolean("out_cancel")
            theme = savedInstanceState.getInt("theme")
            animStyle = savedInstanceState.getInt("anim_style")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("margin", margin)
        outState.putInt("width", width)
        outState.putInt("height", height)
        outState.putFloat("dim_amount", dimAmount)
        outState.putInt("gravity", gravity)
        outState.putBoolean("out_cancel", outCancel)
        outState.putInt("theme", theme)
        outState.putInt("anim_style", animStyle)
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: error("")
        val attributes = window.attributes
        attributes.dimAmount = dimAmount
        // A gravity of 0 leaves the window's gravity as it is and picks no animation from gravity.
        if (gravity != 0) {
            attributes.gravity = gravity
            when (gravity) {
                // An edge gravity picks a slide animation only when no animStyle was set or
                // restored. CENTER and other combinations keep animStyle, which stays 0 unless it
                // was set. For example, TOP or LEFT (48 | 3 = 51) picks LeftAnimation.
                Gravity.LEFT, Gravity.TOP or Gravity.LEFT, Gravity.BOTTOM or Gravity.LEFT -> if (animStyle == 0) animStyle =
                    R.style.LeftAnimation
                Gravity.RIGHT, Gravity.TOP or Gravity.RIGHT, Gravity.BOTTOM or Gravity.RIGHT -> if (animStyle == 0) animStyle =
                    R.style.RightAnimation
                Gravity.TOP -> if (animStyle == 0) animStyle =
                    R.style.TopAnimation
                Gravity.BOTTOM -> if (animStyle == 0) animStyle =
                    R.style.BottomAnimation
            }
        }
        // For example, width 0 on a 1080px screen with margin 16 at density 3 gives dp(16) = 48,
        // so the window is 1080 - 96 = 984px wide.
        when (width) {
            0 -> {
                // Full screen width minus the margin on both sides
                val metrics = DisplayMetrics()
                (requireContext().getSystemService("window") as WindowManager).defaultDisplay.getRealMetrics(metrics)
                attributes.width = metrics.widthPixels - dp(margin) * 2
            }
            -1 -> {
                // -2 is WRAP_CONTENT.
                attributes.width = -2
            }
            else -> {
                attributes.width = dp(width)
            }
        }
        if (height == 0) {
            attributes.height = -2
        } else {
            attributes.height = dp(height)
        }
        window.setWindowAnimations(animStyle)
        window.attributes = attributes
        // outCancel goes through isCancelable, so false stops both the back key and outside taps
        // from closing the dialog.
        isCancelable = outCancel
    }

    // Converts dp to px; keeps the context's density when the display metrics can't be read
    private fun dp(value: Int): Int {
        val context = requireContext()
        var density = context.resources.displayMetrics.density
        try {
            val metrics = DisplayMetrics()
            (context.getSystemService("window") as WindowManager).defaultDisplay.getMetrics(metrics)
            density = metrics.density
        } catch (e: Exception) {
        }
        // Rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (density * value + 0.5f).toInt()
    }

    /**
     * Dismisses without throwing even when the fragment manager has already saved its state.
     */
    override fun dismiss() {
        dismissAllowingStateLoss()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        commitShow(manager, tag)
    }

    /**
     * Sets DialogFragment's private shown flags the way show() would, ignoring fields that are
     * absent, then adds the fragment without a container, allowing state loss.
     */
    fun commitShow(manager: FragmentManager, tag: String?) {
        try {
            val mDismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
            mDismissed.isAccessible = true
            mDismissed[this] = false
        } catch (e: NoSuchFieldException) {
        } catch (e: IllegalAccessException) {
        }
        try {
            val mShownByMe = DialogFragment::class.java.getDeclaredField("mShownByMe")
            mShownByMe.isAccessible = true
            mShownByMe[this] = true
        } catch (e: NoSuchFieldException) {
        } catch (e: IllegalAccessException) {
        }
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
    }
}
