package app.reward

import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.renretro.beautify.collection.pets.R

/**
 * Fills the wallpaper guide window (floating_wallpaper_guide, a bare frame): a bar that asks to
 * turn on a finger effect; a tap closes the guide.
 */
object PetGuideStyle : (View) -> Unit {
    override fun invoke(view: View) {
        val frame = view as ViewGroup
        val density = view.resources.displayMetrics.density
        val padding = (16 * density).toInt()
        val text = TextView(view.context).apply {
            setText(R.string.guide_show_finger_effect)
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            setBackgroundColor(0xB2303233.toInt())
        }
        frame.removeAllViews()
        frame.addView(
            text,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        text.setOnClickListener(WallpaperGuideClickListener.INSTANCE)
    }
}
