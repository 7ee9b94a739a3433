/*
 * Base class for dialogs whose window size, position, dim, animation, theme and cancel behaviour
 * are set through public fields before showing. The fields are copied into the saved-state bundle
 * and read back in onCreate, so they survive recreation. onCreate then applies the theme, and
 * onStart writes the rest onto the dialog window's attributes. show and dismiss are routed to the
 * variants that allow state loss, so they do not throw when called after the host has saved its
 * state.
 */
package app.reward

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.renretro.beautify.collection.pets.R

abstract class AppDialogFragment(@LayoutRes contentLayoutId: Int) : DialogFragment(contentLayoutId) {
    /**
     * Margin in dp on each side, used only when width is 0.
     */
    @JvmField
    var margin = 0
    /**
     * Width in dp, where 0 and -1 are the special values handled in onStart.
     */
    @JvmField
    var width = -1
    /**
     * Height in dp, where 0 means wrap content.
     */
    @JvmField
    var height = 0
    @JvmField
    var dimAmount = 0.4f
    /**
     * 0 leaves the window's own gravity unchanged; side, top and bottom values also choose a
     * default slide animation in onStart.
     */
    @JvmField
    var gravity = Gravity.CENTER
    /**
     * Copied to isCancelable in onStart, which governs both touches outside the dialog and the
     * back key.
     */
    @JvmField
    var cancelOnOutside = true

    @StyleRes
    @JvmField
    var theme = R.style.BaseDialogStyle

    /**
     * 0 lets onStart choose an animation from gravity; once chosen it is kept in this field and
     * saved with the state.
     */
    @StyleRes
    var animStyle = 0


    open fun showAllowingStateLoss(
        manager: FragmentManager,
        tag: String?,
    ) {
        // Sets the same private flags that DialogFragment.show sets, because the transaction below
        // is committed directly instead of through show; if a field is not found, that step is
        // skipped.
        try {
            val mDismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
            mDismissed.isAccessible = true
            mDismissed.set(this, false)
        } catch (e: NoSuchFieldException) {
            // do nothing
        } catch (e: IllegalAccessException) {
            // do nothing
        }
        try {
            val mShownByMe = DialogFragment::class.java.getDeclaredField("mShownByMe")
            mShownByMe.isAccessible = true
            mShownByMe.set(this, true)
        } catch (e: NoSuchFieldException) {
            // do nothing
        } catch (e: IllegalAccessException) {
            // do nothing
        }
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        // Unlike commit, this does not throw when the manager's state is already saved, though the
        // dialog can then be lost on restore.
        ft.commitAllowingStateLoss()
    }

    override fun show(
        manager: FragmentManager,
        tag: String?,
    ) {
        showAllowingStateLoss(manager, tag)
    }

    override fun dismiss() {
        // Avoids the exception a plain dismiss raises once the state is saved.
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fields are restored before setStyle below, so a recreated dialog keeps its theme;
        // setStyle has to run here, before the dialog is created.
        if (savedInstanceState != null) {
            margin = savedInstanceState.getInt(STATE_MARGIN)
            width = savedInstanceState.getInt(STATE_WIDTH)
            height = savedInstanceState.getInt(STATE_HEIGHT)
            dimAmount = savedInstanceState.getFloat(STATE_DIM_AMOUNT)
            gravity = savedInstanceState.getInt(STATE_GRAVITY)
            cancelOnOutside = savedInstanceState.getBoolean(STATE_OUT_CANCEL)
            theme = savedInstanceState.getInt(STATE_THEME)
            animStyle = savedInstanceState.getInt(STATE_ANIM_STYLE)
        }
        setStyle(STYLE_NO_TITLE, theme)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_MARGIN, margin)
        outState.putInt(STATE_WIDTH, width)
        outState.putInt(STATE_HEIGHT, height)
        outState.putFloat(STATE_DIM_AMOUNT, dimAmount)
        outState.putInt(STATE_GRAVITY, gravity)
        outState.putBoolean(STATE_OUT_CANCEL, cancelOnOutside)
        outState.putInt(STATE_THEME, theme)
        outState.putInt(STATE_ANIM_STYLE, animStyle)
    }

    override fun onStart() {
        super.onStart()
        // Throws if the fragment has no dialog window at this point.
        val window = dialog?.window ?: throw IllegalStateException("")
        val attributes = window.attributes
        attributes.dimAmount = dimAmount
        if (gravity != 0) {
            attributes.gravity = gravity
        }
        // Gravity.BOTTOM gives BottomAnimation when none is set, while Gravity.BOTTOM or
        // Gravity.CENTER_HORIZONTAL matches no branch and keeps animStyle as it is.
        when (gravity) {
            Gravity.LEFT, Gravity.TOP or Gravity.LEFT, Gravity.BOTTOM or Gravity.LEFT -> {
                if (animStyle == 0) animStyle = R.style.LeftAnimation
            }

            Gravity.RIGHT, Gravity.TOP or Gravity.RIGHT, Gravity.BOTTOM or Gravity.RIGHT -> {
                if (animStyle == 0) animStyle = R.style.RightAnimation
            }

            Gravity.TOP -> {
                if (animStyle == 0) animStyle = R.style.TopAnimation
            }

            Gravity.BOTTOM -> {
                if (animStyle == 0) animStyle = R.style.BottomAnimation
            }

            else -> Unit
        }
        // width 0: screen width minus the margin on both sides; -1: wrap content; otherwise a size in dp
        when (width) {
            0 -> {
                val point = getScreenSize(requireContext())
                // At density 3 on a 1080 px screen with margin 16, 16 dp is 48 px after the added
                // 0.5 rounds it, so the width is 1080 - 96 = 984 px.
                attributes.width = point.x - 2 * (margin.toFloat().dp2px(requireContext()) + 0.5f).toInt()
            }

            -1 -> attributes.width = WindowManager.LayoutParams.WRAP_CONTENT
            else -> attributes.width = (width.toFloat().dp2px(requireContext()) + 0.5f).toInt()
        }
        // height 0: wrap content; otherwise a size in dp
        if (height == 0) {
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        } else {
            attributes.height = (height.toFloat().dp2px(requireContext()) + 0.5f).toInt()
        }
        window.setWindowAnimations(animStyle)
        // The changed attributes take effect only once they are assigned back to the window.
        window.attributes = attributes
        isCancelable = cancelOnOutside
    }


    companion object {
        private const val STATE_MARGIN = "margin"
        private const val STATE_WIDTH = "width"
        private const val STATE_HEIGHT = "height"
        private const val STATE_DIM_AMOUNT = "dim_amount"
        private const val STATE_GRAVITY = "gravity"
        private const val STATE_OUT_CANCEL = "out_cancel"
        private const val STATE_THEME = "theme"
        private const val STATE_ANIM_STYLE = "anim_style"
    }

}

/**
 * This many dp in pixels of the context's display, unrounded.
 */
fun Float.dp2px(context: Context): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, context.resources.displayMetrics)
}

/**
 * The full size of the default display in pixels, x the width and y the height.
 */
fun getScreenSize(context: Context): Point {
    val point = Point()
    val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    wm.defaultDisplay.getRealSize(point)
    return point
}
