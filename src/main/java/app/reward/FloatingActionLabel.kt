package app.reward

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatTextView
import app.dorneren.async.AnimatedFab
import com.renretro.beautify.collection.pets.R

/**
 * Text label beside a floating action button; it slides in and out with the button.
 */
class FloatingActionLabel(context: Context) : AppCompatTextView(context), AnimatedFab {
    private var showAnimation: Animation? = AnimationUtils.loadAnimation(context, R.anim.fab_slide_in_from_left)
    private var hideAnimation: Animation? = AnimationUtils.loadAnimation(context, R.anim.fab_slide_out_to_left)

    init {
        val padH = DensityUtils.dpToPx(context, 8f)
        val padV = DensityUtils.dpToPx(context, 4f)
        setPadding(padH, padV, padH, padV)
        setTextColor(Color.WHITE)
        textSize = 12f
        background = GradientDrawable().apply {
            setColor(Color.parseColor("#99000000"))
            cornerRadius = DensityUtils.dpToPx(context, 4f).toFloat()
        }
    }

    override fun getShowAnimation(): Animation? = showAnimation

    fun setShowAnimation(animation: Animation?) {
        showAnimation = animation
    }

    override fun getHideAnimation(): Animation? = hideAnimation

    fun setHideAnimation(animation: Animation?) {
        hideAnimation = animation
    }
}
