package app.dorneren.async

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.graphics.Point
import android.os.Build
import android.util.Size
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import app.reward.PetAnimatorListener
import app.reward.PetTouchController
import app.reward.RotationListener
import kotlin.math.abs

/**
 * One floating window: a desktop overlay added through the WindowManager (needs the overlay
 * permission), or a view placed inside a container of the current screen.
 */
class FloatWindow(val context: Context, val config: PetConfig2) {
    var view: View? = null
    var windowManager: WindowManager? = null
    var layoutParams: WindowManager.LayoutParams? = null
    var parent: ViewGroup? = null

    /** Drags, flings and moves a physics window (the desktop pet) and reports its edges. */
    val animator = PetTouchController(context, config)

    /** Keeps the desktop pet on its edge when the screen turns; listens while the pet shows. */
    private var rotationListener: RotationListener? = null

    /**
     * With a parent the content goes into it at [size] (or wrap_content); without one it becomes
     * an overlay window. Returns false when the window could not be added.
     */
    fun show(parent: ViewGroup?, size: Size?): Boolean {
        val content = LayoutInflater.from(context).inflate(config.layoutId, null)
        view = content
        try {
            if (parent != null) {
                val params = FrameLayout.LayoutParams(
                    size?.width ?: if (config.widthMatch) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
                    size?.height ?: if (config.heightMatch) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
                    config.gravity
                )
                this.parent = parent
                parent.addView(content, params)
            } else {
                val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val params = WindowManager.LayoutParams().apply {
                    type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    } else {
                        @Suppress("DEPRECATION")
                        WindowManager.LayoutParams.TYPE_PHONE
                    }
                    format = PixelFormat.RGBA_8888
                    gravity = Gravity.START or Gravity.TOP
                    // The window takes no focus, so keys and touches outside it reach the app
                    // below.
                    flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                    if (config.canceledOnTouchOutside) {
                        flags = flags or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                    }
                    width = size?.width ?: if (config.widthMatch) WindowManager.LayoutParams.MATCH_PARENT else WindowManager.LayoutParams.WRAP_CONTENT
                    height = size?.height ?: if (config.heightMatch) WindowManager.LayoutParams.MATCH_PARENT else WindowManager.LayoutParams.WRAP_CONTENT
                }
                windowManager = wm
                layoutParams = params
                wm.addView(content, params)
                content.post { placeAtGravity() }
            }
        } catch (e: Exception) {
            // Typically a missing overlay permission (BadTokenException) or a detached parent.
            view = null
            config.callbacks?.onCreated?.invoke(false, null)
            return false
        }
        config.isShow = true
        if (parent == null && config.sidePattern == FloatSidePattern.PHYSICS) {
            rotationListener = RotationListener(this, context).also { it.enable() }
        }
        config.invokeView?.invoke(content)
        attachTouch(content)
        config.animation?.enterAnimator(content)?.apply { addListener(PetAnimatorListener(this@FloatWindow, content)) }?.start()
        config.callbacks?.onCreated?.invoke(true, content)
        return true
    }

    /**
     * Moves the overlay to its configured gravity and offset once the content is measured; a
     * window with an anchor is placed by its position provider instead.
     */
    private fun placeAtGravity() {
        val content = view ?: return
        val params = layoutParams ?: return
        if (placeAtAnchor(content)) return
        val screenWidth = context.resources.displayMetrics.widthPixels
        val screenHeight = config.displayHeight.getScreenHeight(context)
        val horizontal = config.gravity and Gravity.HORIZONTAL_GRAVITY_MASK
        val vertical = config.gravity and Gravity.VERTICAL_GRAVITY_MASK
        params.x = when (horizontal) {
            Gravity.CENTER_HORIZONTAL -> (screenWidth - content.width) / 2
            Gravity.RIGHT, Gravity.END -> screenWidth - content.width
            else -> 0
        } + config.offsetX
        params.y = when (vertical) {
            Gravity.CENTER_VERTICAL -> (screenHeight - content.height) / 2
            Gravity.BOTTOM -> screenHeight - content.height
            else -> 0
        } + config.offsetY
        updateLayout()
    }

    /**
     * Places the window by its position provider against the anchor window. Returns false when
     * there is no anchor shown, so the gravity applies.
     */
    private fun placeAtAnchor(content: View): Boolean {
        val provider = config.positionProvider ?: return false
        val anchor = FloatWindowManager.getHelper(config.anchorTag) ?: return false
        val anchorView = anchor.view ?: return false
        val position = provider(anchorView, anchor.position(), Size(anchorView.width, anchorView.height), content)
        if (position is Point) moveTo(position.x, position.y)
        return true
    }

    fun updateLayout() {
        val content = view ?: return
        val params = layoutParams ?: return
        if (content.isAttachedToWindow) windowManager?.updateViewLayout(content, params)
    }

    /**
     * Moves the window to x, y: screen pixels for an overlay, the content's left and top margins
     * in its container otherwise.
     */
    fun moveTo(x: Int, y: Int) {
        val content = view ?: return
        val params = layoutParams
        if (params != null) {
            params.x = x
            params.y = y
            updateLayout()
        } else {
            val margins = content.layoutParams as? ViewGroup.MarginLayoutParams ?: return
            margins.leftMargin = x
            margins.topMargin = y
            content.layoutParams = margins
        }
    }

    /** Where the window stands, as [moveTo] takes it. */
    fun position(): Point {
        layoutParams?.let { return Point(it.x, it.y) }
        val margins = view?.layoutParams as? ViewGroup.MarginLayoutParams ?: return Point()
        return Point(margins.leftMargin, margins.topMargin)
    }

    /**
     * Moves the pet to [point] kept inside the bounds it may be dragged in (so a point past the
     * right or bottom bound puts it on that bound); [point] is updated to where it stands.
     */
    fun placePet(content: View, point: Point) {
        animator.updateBounds(content)
        animator.clampInPlace(point)
        moveTo(point.x, point.y)
    }

    /** Gives the window [size] and moves it to [point]. */
    fun placeAt(point: Point, size: Size) {
        val content = view ?: return
        val params = layoutParams
        if (params != null) {
            params.width = size.width
            params.height = size.height
        } else {
            content.layoutParams = content.layoutParams.apply {
                width = size.width
                height = size.height
            }
        }
        moveTo(point.x, point.y)
    }

    /**
     * Dragging follows the finger while [PetConfig2.dragEnable] is set; a press that moves less
     * than the touch slop counts as a tap.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun attachTouch(content: View) {
        val slop = ViewConfiguration.get(context).scaledTouchSlop
        var downX = 0f
        var downY = 0f
        var startX = 0
        var startY = 0
        var dragged = false
        content.setOnTouchListener { v, event ->
            if (config.sidePattern == FloatSidePattern.PHYSICS) {
                // The controller adds each move's step to where the window stands now.
                animator.onTouch(v, event, position()) { moveTo(it.x, it.y) }
                return@setOnTouchListener true
            }
            config.callbacks?.onTouchEvent?.invoke(v, event)
            when (event.actionMasked) {
                MotionEvent.ACTION_OUTSIDE -> if (config.canceledOnTouchOutside) dismiss()
                MotionEvent.ACTION_DOWN -> {
                    downX = event.rawX
                    downY = event.rawY
                    val start = position()
                    startX = start.x
                    startY = start.y
                    dragged = false
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = event.rawX - downX
                    val dy = event.rawY - downY
                    if (!dragged && (abs(dx) > slop || abs(dy) > slop)) dragged = true
                    if (dragged && config.dragEnable) {
                        config.callbacks?.onMoveEvent?.invoke(v, event)
                        moveTo(startX + dx.toInt(), startY + dy.toInt())
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (dragged && config.dragEnable) {
                        config.callbacks?.onDragEnd?.invoke(v, false)
                    } else if (!dragged && event.actionMasked == MotionEvent.ACTION_UP) {
                        config.callbacks?.onSingleTap?.invoke()
                    }
                }
            }
            true
        }
    }

    /** Removes the window; the manager forgets it. */
    fun dismiss() {
        val content = view
        if (content != null) {
            try {
                if (parent != null) {
                    parent?.removeView(content)
                } else if (content.isAttachedToWindow) {
                    windowManager?.removeView(content)
                }
            } catch (ignored: Exception) {
            }
        }
        view = null
        rotationListener?.disable()
        rotationListener = null
        animator.cancelAnimation()
        config.isShow = false
        config.callbacks?.onDismiss?.invoke()
        FloatWindowManager.remove(config.floatTag)
    }

    class Builder(private val context: Context) {
        val config = PetConfig2()

        fun setLayout(layoutId: Int, invokeView: ((View) -> Unit)?): Builder {
            config.layoutId = layoutId
            config.invokeView = invokeView
            return this
        }

        fun setShowPattern(showPattern: Int): Builder {
            config.showPattern = showPattern
            return this
        }

        fun setType(type: Int): Builder {
            config.type = type
            return this
        }

        fun setMatchParent(widthMatch: Boolean, heightMatch: Boolean): Builder {
            config.widthMatch = widthMatch
            config.heightMatch = heightMatch
            return this
        }

        /** Places the window against the window shown under [tag]; see [setPositionProvider]. */
        fun setAnchor(tag: String?): Builder {
            config.anchorTag = tag
            return this
        }

        fun setPositionProvider(provider: (View, Point, Size, View) -> Any): Builder {
            config.positionProvider = provider
            return this
        }

        /** Runs [listener] once the window is dismissed, however it goes. */
        fun setOnDismissListener(listener: () -> Unit): Builder {
            val callbacks = config.callbacks ?: PetCallbacks().also { config.callbacks = it }
            callbacks.onDismiss = listener
            return this
        }

        fun setPosition(gravity: Int, offsetX: Int, offsetY: Int): Builder {
            config.gravity = gravity
            config.offsetX = offsetX
            config.offsetY = offsetY
            return this
        }

        /**
         * Shows the window and registers it under its tag; a window already shown under that tag
         * is dismissed first. It is registered before its content is bound, so the binder finds
         * it by its tag.
         */
        fun show(parent: ViewGroup? = null, size: Size? = null) {
            FloatWindowManager.dismiss(config.floatTag)
            val window = FloatWindow(context, config)
            FloatWindowManager.add(config.floatTag, window)
            if (!window.show(parent, size)) {
                FloatWindowManager.remove(config.floatTag)
            }
        }
    }
}
