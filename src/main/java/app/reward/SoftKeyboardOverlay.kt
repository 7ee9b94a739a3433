/*
 * Detects the soft keyboard with an invisible, untouchable, zero-width overlay window whose height
 * is set to match the parent, so the window shrinks while the keyboard is shown. onSizeChanged
 * compares that height with the real screen height and publishes the result in the companion's
 * keyboardVisible and keyboardTop. Once setPetId has named a pet, it also pushes that pet's
 * floating window above the keyboard. Each new overlay takes the place of the one held in current.
 */
package app.reward

import android.content.Context
import app.dorneren.async.FloatWindowManager
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.graphics.Point
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.WindowManager

class SoftKeyboardOverlay(context: Context) : View(context) {
    
    companion object {
        /**
         * Shared by all instances. While the keyboard is visible, keyboardTop is the overlay's
         * height in pixels, which is the keyboard's top edge; otherwise it is 0.
         */
        var keyboardVisible = false
        var keyboardTop = 0

        /** The overlay now added; a new one (the pet opened again) replaces it. */
        private var current: SoftKeyboardOverlay? = null
    }
    
    private var softKeyboardHeight = 0
    private var screenHeight = 0
    private var petId: String? = null
    
    init {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val params = WindowManager.LayoutParams().apply {
            type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                WindowManager.LayoutParams.TYPE_PHONE
            }
            width = 0
            x = 0
            // A height of -1 is MATCH_PARENT, so the window's height follows the space that the
            // keyboard leaves.
            height = -1
            flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or 
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or 
                    WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
            format = PixelFormat.TRANSPARENT
            gravity = Gravity.LEFT or Gravity.TOP
        }
        current?.let {
            try {
                windowManager.removeView(it)
            } catch (e: Exception) {
                // already gone with its window
            }
        }
        current = this
        windowManager.addView(this, params)
        setScreenHeight(context)
        setSoftKeyboardHeight(context)
    }
    
    private fun setScreenHeight(context: Context) {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        windowManager.defaultDisplay.getRealSize(point)
        screenHeight = point.y
    }
    
    private fun setSoftKeyboardHeight(context: Context) {
        val metrics = context.resources.displayMetrics
        // This is 100 dp rounded to pixels, for example 275 px at density 2.75. Only a height loss
        // larger than this counts as a keyboard.
        softKeyboardHeight = (100f * metrics.density + 0.5f).toInt()
    }
    
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        setScreenHeight(context)
        // The full-height overlay shrinks while the soft keyboard is shown
        if (h + softKeyboardHeight < screenHeight) {
            keyboardVisible = true
            keyboardTop = h
            // Moves the pet's window above the keyboard when the keyboard would cover it, but only
            // after setPetId has been called.
            petId?.let {
                FloatWindowManager.getHelper(it)?.let { window ->
                    val view = window.view
                    val params = window.layoutParams
                    // For example, with y 1400, a view height of 300 and a keyboard top of 1500,
                    // the window moves to y 1200.
                    if (view != null && params != null && params.y + view.height > h) {
                        window.moveTo(params.x, (h - view.height).coerceAtLeast(0))
                    }
                }
            }
        } else if (oldh != 0) {
            keyboardVisible = false
            keyboardTop = 0
        }
    }
    
    override fun onDraw(canvas: Canvas) {}
    
    fun setPetId(petId: String) {
        this.petId = petId
    }
}
