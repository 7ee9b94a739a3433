/*
 * Moves a floating pet view around the screen from touch input and from scripted actions, keeping
 * its top-left point inside bounds derived from the real display size, the status bar and the
 * config. handleTouch passes every event to a gesture detector for tap and long-press callbacks,
 * drags the point on move, and on release either reports the side reached or starts a fling.
 * playAction, startJumpAnimation, startFling and fallToEdge drive ValueAnimators whose listeners
 * push positions out through onPointUpdate. updateBounds must run before the bounds, clamping and
 * updateDistances give meaningful results, and the distance fields written by updateDistances
 * drive every edge decision.
 */
package app.dorneren.async

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Point
import android.graphics.PointF
import android.util.DisplayMetrics
import android.util.Size
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import com.umeng.analytics.MobclickAgent
import com.renretro.dorneren.App
import kotlin.math.abs

/**
 * The caller owns the pet's position; each method reads it from the point argument and reports new
 * positions only through the onPointUpdate callback.
 */
class PetDragController(
    val context: Context,
    val config: PetConfig2,
) {
    /**
     * Both are set by updateBounds: the width comes from the real display size and the height from
     * config.screenInfo.
     */
    var screenWidth = 0
    var screenHeight = 0
    /**
     * The allowed range for the view's top-left corner; maxX and maxY already subtract the view's
     * size. All are zero until updateBounds first runs.
     */
    var minX = 0
    var minY = 0
    var maxX = 0
    var maxY = 0

    /**
     * Raw coordinates of the last applied touch step, reset after each move so the next dx and dy
     * are incremental.
     */
    var touchDownX = 0f
    var touchDownY = 0f
    /**
     * The raw displacement of the last applied move step, not divided by time; startFling receives
     * it together with pressDuration.
     */
    var velocity = PointF(0f, 0f)
    /**
     * Milliseconds from ACTION_DOWN to the latest applied move.
     */
    var pressDuration = 0L
    var pressStartTime = 0L

    /**
     * Distance from the view's x to the left bound.
     */
    var distanceLeft = 0

    /**
     * Distance from the view's x to the right bound.
     */
    var distanceRight = 0

    /**
     * Distance from the view's y to the top bound.
     */
    var distanceTop = 0

    /**
     * Distance from the view's y to the bottom bound.
     */
    var distanceBottom = 0

    /**
     * 状态栏高度
     */
    var statusBarHeight = 0
    /**
     * Screen height minus the view height and status bar, used as the upper limit for maxY in most
     * modes.
     */
    var bottomBound = 0

    /**
     * Set by playAction, startJumpAnimation and startFling, each of which cancels the previous
     * animation first, so at most one of these runs at a time.
     */
    var animator: ValueAnimator? = null

    /**
     * Every event reaches this detector before the enabled check in handleTouch, so tap,
     * double-tap and long-press callbacks fire even while dragging is disabled.
     */
    val gestureDetector = GestureDetector(App.getInstance(), object : GestureDetector.SimpleOnGestureListener() {

        override fun onDoubleTap(e: MotionEvent): Boolean {
            config.callbacks?.onDoubleTap?.invoke()
            return super.onDoubleTap(e)
        }

        override fun onLongPress(e: MotionEvent) {
            super.onLongPress(e)
            // Once set, ACTION_MOVE events are ignored until the next ACTION_DOWN clears the flag.
            longPressed = true
            config.callbacks?.onLongPress?.invoke()
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            config.callbacks?.onSingleTap?.invoke()
            return super.onSingleTapConfirmed(e)
        }
    })
    var longPressed = false

    /**
     * Records the point at which the latest climb or walk animation started.
     */
    var lastX = 0
    var lastY = 0
    /**
     * Filled by getLocationOnScreen in updateBounds.
     */
    val windowLocation = IntArray(2)

    // Bounds may be inverted, in which case coerceIn throws and the value is left as it is
    fun Point.clamp() {
        try {
            x = x.coerceIn(minX, maxX)
        } catch (e: Exception) {
        }
        try {
            y = y.coerceIn(minY, maxY)
        } catch (e: Exception) {
        }
    }

    /**
     * Returns a new point and leaves the receiver unchanged; each axis falls back to its own value
     * when its bounds are inverted. Example: minX 0, maxX 980 and x 1000 give 980.
     */
    fun Point.clamped(): Point {
        return Point(try {
            x.coerceIn(minX, maxX)
        } catch (e: Exception) {
            x
        },
            try {
                y.coerceIn(minY, maxY)
            } catch (e: Exception) {
                y
            })
    }

    /**
     * The platform dimension is looked up by name on every call, and updateBounds calls this
     * several times.
     */
    fun getStatusBarHeight(view: View): Int {
        val context = view.context
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return context.resources.getDimensionPixelSize(resourceId)
    }

    /**
     * Example: a 1080-pixel-wide display, leftInset -10, rightBound 2000 and a 100-pixel-wide view
     * give minX 0 and maxX 980.
     */
    fun updateBounds(view: View) {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val size = Point()
        wm.defaultDisplay.getRealSize(size)
        screenWidth = size.x

        screenHeight = this.config.screenInfo.getScreenHeight(context)

        view.getLocationOnScreen(windowLocation)

        statusBarHeight = getStatusBarHeight(view)

        bottomBound = screenHeight - view.height - statusBarHeight

        minX = maxOf(0, config.leftInset)
        maxX = minOf(screenWidth, config.rightBound) - view.width

        // The status bar height is added to offset in edgeMode 2 when not bottom-aligned, and
        // subtracted from it in the other modes when bottom-aligned.
        minY = if (this.config.edgeMode == 2) {
            if (this.config.bottomAligned) {
                this.config.offset
            } else {
                this.config.offset + getStatusBarHeight(view)
            }
        } else {
            if (this.config.bottomAligned) {
                this.config.offset - getStatusBarHeight(view)
            } else {
                this.config.offset
            }
        }
        // Every branch is capped by bottomBound except an edgeMode other than 1 or 2 without
        // bottomAligned. Example: edgeMode 1, bottomBound 2000, bottomInset 2200 and a view height
        // of 150 give min(2000, 2050) = 2000.
        maxY = if (this.config.edgeMode == 2) {
            if (this.config.bottomAligned) {
                minOf(bottomBound, this.config.bottomInset - view.height)
            } else {
                minOf(bottomBound, this.config.bottomInset + getStatusBarHeight(view) - view.height)
            }
        } else {
            if (this.config.edgeMode == 1) {
                minOf(bottomBound, this.config.bottomInset - view.height)
            } else {
                if (config.bottomAligned) {
                    minOf(bottomBound, this.config.bottomInset - getStatusBarHeight(view) - view.height)
                } else {
                    screenHeight - view.height
                }
            }
        }
    }

    /**
     * Each distance is zero exactly on its bound and negative beyond it; the edge checks elsewhere
     * compare these against zero.
     */
    fun updateDistances(point: Point) {
        distanceLeft = point.x - minX
        distanceRight = maxX - point.x
        distanceTop = point.y - minY
        distanceBottom = maxY - point.y
        var vx = minOf(distanceLeft, distanceRight)
        var vy = minOf(distanceTop, distanceBottom)
    }

    /**
     * The event reaches the callback and gesture detector before the enabled check; when disabled,
     * moved is cleared so no release logic follows.
     */
    fun handleTouch(view: View, event: MotionEvent, point: Point, onPointUpdate: (Point) -> Unit) {
        config.callbacks?.onTouchEvent?.invoke(view, event)
        gestureDetector.onTouchEvent(event)
        if (!config.enabled) {
            config.moved = false
            return
        }
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                // 触摸开始，记录初始位置
                config.moved = false
                longPressed = false
                touchDownX = event.rawX
                touchDownY = event.rawY
                pressStartTime = System.currentTimeMillis()
                // Bounds are recomputed on every press so moves use the view's current size and
                // the current screen.
                updateBounds(view)
            }
            MotionEvent.ACTION_MOVE -> {
                // 滑动中，更新视图位置
                if (longPressed) {
                    return
                }
                // A finger outside the bound box widened by the view's size drops the event
                // without moving the view.
                if (event.rawX < minX || event.rawX > maxX + view.width || event.rawY < minY || event.rawY > maxY + view.height) {
                    return
                }
                val dx = event.rawX - touchDownX
                val dy = event.rawY - touchDownY
                val moveDistance = dx * dx + dy * dy
                // The squared step is compared with 81, so the first move must exceed 9 pixels.
                // Example: dx 6, dy 6 give 72 and are ignored; dx 7, dy 7 give 98 and move. Once
                // moved is set, every step applies.
                val moveThreshold = 9 * 9
                if (!config.moved && moveDistance < moveThreshold) {
                    return
                }
                if (!config.moved) {
                    // An analytics event is logged once per drag, on the first move past the
                    // threshold.
                    MobclickAgent.onEvent(App.getInstance(), "action_desktop_pets_drag")
                }
                velocity = PointF(event.rawX - touchDownX, event.rawY - touchDownY)
                pressDuration = System.currentTimeMillis() - pressStartTime
                // The new position is the caller's point plus the step since the last applied
                // move, so point must already reflect earlier updates.
                var x = point.x + dx.toInt()
                var y = point.y + dy.toInt()
                if (x in minX..maxX) {
                    // already inside the horizontal bounds
                } else if (x < minX) {
                    x = minX
                } else {
                    x = maxX
                }
                // In edgeMode 2 without bottomAligned, the view is kept below the status bar.
                if (config.edgeMode == 2 && y < getStatusBarHeight(view) && !config.bottomAligned) {
                    y = getStatusBarHeight(view)
                }
                // The y < 0 branch is reached only when minY is negative. Example: minY -60,
                // statusBarHeight 72 and y -30 keep -30 when bottom-aligned, and become 0
                // otherwise.
                if (y < minY) {
                    y = minY
                } else if (y < 0) {
                    // above the top of the screen
                    y = if (this.config.bottomAligned) maxOf(y, -statusBarHeight) else 0
                } else if (y > maxY) {
                    y = maxY
                }
                onPointUpdate(Point(x, y))
                if (!config.moved) {
                    config.callbacks?.onMoveEvent?.invoke(view, event)
                }
                config.moved = true
                // Resetting the touch-down coordinates makes the next step relative to this one.
                touchDownX = event.rawX
                touchDownY = event.rawY
            }
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                // A release without a drag does nothing here, which leaves taps to the gesture
                // detector.
                if (!config.moved) {
                    return
                }
                // Only DragOnly mode has release behaviour; the clamped point is applied, and a
                // zero left or right distance reports onDragEnd, with true meaning the right side.
                if (config.mode == PetDragMode.DragOnly) {
                    val clamped = point.clamped()
                    updateDistances(clamped)
                    onPointUpdate(clamped)
                    if (distanceLeft == 0) {
                        config.callbacks?.onDragEnd?.invoke(view, false)
                        // If the keyboard is showing and the view's bottom is above its visible
                        // height, the pet jumps down with fallToEdge.
                        if (KeyboardHeightView.keyboardVisible && view.y + view.height < KeyboardHeightView.visibleHeight) {
                            // 宠物贴在键盘上
                            fallToEdge(view, point, onPointUpdate)
                        }
                    } else if (distanceRight == 0) {
                        config.callbacks?.onDragEnd?.invoke(view, true)
                        if (KeyboardHeightView.keyboardVisible && view.y + view.height < KeyboardHeightView.visibleHeight) {
                            // 宠物贴在键盘上
                            fallToEdge(view, point, onPointUpdate)
                        }
                    } else {
                        // A release away from both sides flings the pet using the last step as its
                        // velocity.
                        startFling(view, velocity, point, onPointUpdate)
                    }
                    //根据不同的区域方向 返回不同地拖拽结束方法
                }
            }
        }
    }

    /**
     * PetAction
     */
    fun playAction(
        task: Long,
        view: View,
        action: ActionType,
        direction: Direction2,
        point: Point,
        onPointUpdate: (Point) -> Unit,
    ) {
        // Bounds and distances are refreshed first, because every branch below chooses its
        // direction from them.
        updateBounds(view)

        updateDistances(point.clamped())
        when (action) {
            ActionType.JUMP -> {
                // Near a side (within a quarter of the view width), the jump goes away from it and
                // nudges the caller's point one pixel. Example: a 120-pixel view and distanceLeft
                // 20 give RIGHT. The jump goes up only when the pet sits at or past the bottom
                // bound.
                if (direction == Direction2.DOWN) {
                    startJumpAnimation(view, dropDirection = Direction2.DOWN, point = point, onPointUpdate = onPointUpdate)
                } else {
                    val xy: Direction2
                    if (distanceLeft < view.width * 0.25) {
                        // 往右跳
                        point.x++
                        xy = Direction2.RIGHT
                    } else if (distanceRight < view.width * 0.25) {
                        // 往左跳
                        point.x--
                        xy = Direction2.LEFT
                    } else {
                        xy = direction
                    }
                    val vertical: Direction2
                    if (distanceBottom <= 0) {
                        point.y--
                        vertical = Direction2.UP
                    } else {
                        point.y++
                        vertical = Direction2.DOWN
                    }
                    startJumpAnimation(view, jumpDirection = xy, verticalDirection = vertical, point = point, onPointUpdate = onPointUpdate)
                }
            }
            ActionType.CLIMB,
            ActionType.WALK -> {
                val xy: Direction2
                val start: Int
                val target: Int
                // Climbing needs the pet on the left or right bound. Walking continues only when
                // the pet sits exactly on the bottom bound.
                if (action == ActionType.CLIMB) {
                    // vertical movement along a side
                    if (distanceLeft != 0 && distanceRight != 0) return

                    // While the keyboard is visible, no climb starts; the side is only reported by
                    // comparing x with half the real display width.
                    if (KeyboardHeightView.keyboardVisible) {
                        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                        val displaySize = Point()
                        wm.defaultDisplay.getRealSize(displaySize)
                        val isRight = point.x > displaySize.x.toFloat() / 2
                        if (isRight) {
                            config.callbacks?.onRightEdge?.invoke(view, false)
                        } else {
                            config.callbacks?.onLeftEdge?.invoke(view, false)
                        }
                        return
                    }
                    // Within half a view height of the top the climb goes down, and near the
                    // bottom it goes up; otherwise the requested direction is used.
                    xy = if (distanceTop < view.height * 0.5) {
                        Direction2.DOWN
                    } else if (distanceBottom < view.height * 0.5) {
                        Direction2.UP
                    } else {
                        direction
                    }
                    start = point.y

                    // The target is random but at least 100 pixels away when there is room.
                    // Example: minY 0 and y 500 give 0..400; if y - 100 falls below minY, the
                    // range collapses to minY.
                    target = when (xy) {
                        Direction2.UP ->
                            (minY..maxOf(minY, point.y - 100)).random()
                        Direction2.DOWN ->
                            (minOf(point.y + 100, maxY)..maxY).random()
                        else -> return
                    }
                } else {
                    // horizontal movement along the bottom
                    if (distanceBottom != 0) return

                    // Walking uses the same rule horizontally, turning away from a side within
                    // half a view width.
                    start = point.x
                    xy = if (distanceRight < view.width * 0.5) {
                        Direction2.LEFT
                    } else if (distanceLeft < view.width * 0.5) {
                        Direction2.RIGHT
                    } else {
                        direction
                    }

                    target = when (xy) {
                        Direction2.LEFT ->
                            (minX..maxOf(minX, point.x - 100)).random()
                        Direction2.RIGHT ->
                            (minOf(point.x + 100, maxX)..maxX).random()
                        else -> return
                    }
                }
                cancelAnimation()
                // speed in pixels per millisecond
                val totalTime = abs(start - target) / (if (action == ActionType.WALK) 0.18 else 0.22)
                val animator1 = ValueAnimator.ofInt(start, target)
                    .setDuration(totalTime.toLong())
                animator1.interpolator = LinearInterpolator()
                lastX = point.x
                lastY = point.y
                // The listener gets a copy, so its start stays fixed even if the caller's point
                // changes during the animation.
                val startPoint = Point(point)
                animator1.addUpdateListener(ActionUpdater(startPoint, onPointUpdate, this, action, start, view))
                animator1.addListener(ActionAnimatorListener(action, this, view, action))
                animator1.start()
                animator = animator1
                // The last argument is RIGHT whenever the pet is not on the left bound, and LEFT
                // otherwise.
                config.callbacks?.onAction?.invoke(view, action, xy, if (distanceLeft != 0) {
                    Direction2.RIGHT
                } else Direction2.LEFT)
            }
            else -> {
            }
        }
    }

    /**
     * Both kinds of jump animate toward the (maxX, maxY) corner over 5000 ms; the path itself
     * comes from PathEvaluator, which gets no direction arguments for a drop.
     */
    fun startJumpAnimation(
        view: View,
        jumpDirection: Direction2 = Direction2.RIGHT,
        verticalDirection: Direction2 = Direction2.DOWN,
        dropDirection: Direction2? = null,
        point: Point,
        onPointUpdate: (Point) -> Unit,
        updateDirection: Boolean = true,
    ) {
        var currentAnimPoint = Point(point.x, point.y)

        var nextAnimPoint = Point(maxX, maxY)
        cancelAnimation()

        val valueAnim = if (dropDirection == null || dropDirection != Direction2.DOWN) {
            ValueAnimator.ofObject(PathEvaluator(jumpDirection, verticalDirection, 5000), currentAnimPoint, nextAnimPoint)
        } else {
            ValueAnimator.ofObject(PathEvaluator(5000),
                    currentAnimPoint, nextAnimPoint)
        }
        valueAnim.duration = 5000
        var lastAnimPoint = Point(point)
        valueAnim.addUpdateListener(ViewPathUpdater(lastAnimPoint, this, view, jumpDirection, onPointUpdate, updateDirection, point, valueAnim, currentAnimPoint))
        valueAnim.start()
        animator = valueAnim
        config.callbacks?.onAction?.invoke(view, ActionType.JUMP, jumpDirection, null)
    }

    /**
     * The bounds are tested in order (left, right, top, bottom) and only the first hit is handled.
     * Example: distanceLeft 0 with distanceTop 0 runs only the left branch. The method returns
     * true when any bound is reached.
     */
    fun checkBorder(view: View, direction: Direction2, point: Point, onPointUpdate: (Point) -> Unit): Boolean {
        when {
            distanceLeft <= 0 -> {
                if (KeyboardHeightView.keyboardVisible && view.y + view.height < KeyboardHeightView
                        .visibleHeight) {
                    onPointUpdate(Point(0, point.y))
                    fallToEdge(view, point, onPointUpdate)
                } else {
                    config.callbacks?.onLeftEdge?.invoke(view, true)
                    cancelAnimation()
                }
                return true
            }
            distanceRight <= 0 -> {
                val metrics = DisplayMetrics()
                val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                wm.defaultDisplay.getRealMetrics(metrics)
                val screenWidth = metrics.widthPixels

                if (KeyboardHeightView.keyboardVisible && view.y + view.height < KeyboardHeightView
                        .visibleHeight) {
                    // The right-side snap uses the real display width minus the view width rather
                    // than maxX.
                    onPointUpdate(Point(screenWidth - view.width, point.y))
                    fallToEdge(view, point, onPointUpdate)
                } else {
                    config.callbacks?.onRightEdge?.invoke(view, true)
                    cancelAnimation()
                }
                return true
            }
            distanceTop <= 0 -> {
                config.callbacks?.onBorderHit?.invoke(view)
                cancelAnimation()
                return true
            }
            distanceBottom <= 0 -> {
                "borderCheck bottom is $distanceBottom"
                if (KeyboardHeightView.keyboardVisible && view.y + view.height < KeyboardHeightView
                        .visibleHeight) {
                    // Since distanceLeft is x - minX, adding minX back gives the current x when
                    // the distances are fresh.
                    onPointUpdate(Point(distanceLeft + minX, point.y))
                    fallToEdge(view, point, onPointUpdate)
                } else {
                    config.callbacks?.onBorderRelease?.invoke(view, direction)
                    cancelAnimation()
                }
                return true
            }
            else -> {
                "borderCheck bottom is $distanceBottom"
                return false
            }
        }

    }

    /**
     * Safe to call repeatedly; the field is cleared so the next animation starts from an empty
     * slot.
     */
    fun cancelAnimation() {
        animator?.cancel()
        animator = null
    }

    /**
     * Runs on both the end and the cancel of a fling, so onClick fires either way.
     */
    private fun finishAnimation(view: View) {
        config.animating = false
        config.callbacks?.onClick?.invoke(view)
    }

    fun startFling(
        view: View, velocity: PointF, point: Point, onPointUpdate: (Point) -> Unit,
    ) {
        var endPoint = Point(maxX, maxY)
        val evaluator = PathEvaluator(velocity, pressDuration, 5000)
        // The direction is reported before the fling starts; a zero horizontal velocity counts as
        // LEFT.
        config.callbacks?.onDirectionChange?.invoke(view, if (evaluator.velocityX > 0f) Direction2.RIGHT else Direction2.LEFT)
        val animator1 = ValueAnimator.ofObject(evaluator, point, endPoint).apply {
            duration = 5000
            val value = Point(point)
            addUpdateListener(FlingUpdater(value, this@PetDragController, view, evaluator, onPointUpdate, this, velocity, point))
            addListener(object : Animator.AnimatorListener {

                override fun onAnimationEnd(animation: Animator) {
                    finishAnimation(view)
                }

                override fun onAnimationCancel(animation: Animator) {
                    finishAnimation(view)
                }

                override fun onAnimationStart(animation: Animator) {
                    config.animating = true
                }

                override fun onAnimationRepeat(animation: Animator) {

                }

            })

            start()
        }
        animator = animator1
    }

    /**
     * The pet lands at one third of the real screen height. Example: a 2400-pixel screen gives
     * landingY 800, so a 150-pixel view at y 600 (bottom 750) stays put.
     */
    fun fallToEdge(view: View, point: Point, onPointUpdate: (Point) -> Unit) {
        val edgeY: Float = 3f

        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val sizeX = Point()
        wm.defaultDisplay.getRealSize(sizeX)
        val displayWidth: Float = sizeX.x.toFloat()
        val wm2 = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val screenY = Point()
        wm2.defaultDisplay.getRealSize(screenY)
        val screenHeightValue: Float = screenY.y.toFloat()
        // close to a side and still above the keyboard: stay where it is
        if (distanceLeft <= 2 || distanceRight <= 2) {
            if (view.height + point.y < KeyboardHeightView.visibleHeight) {
                return
            }
        }
        // landing height is a third of the screen height
        val landingY = screenHeightValue / edgeY
        if (view.height + point.y < landingY) {
            return
        }
        // The jump goes to the opposite side: a pet in the right half lands at x 0, and one in the
        // left half lands at displayWidth - width + 1.
        val isRight = point.x > displayWidth / 2
        val targetX: Float = if (isRight) {
            0f
        } else {
            displayWidth - view.width + 1
        }
        val startPointF = PointF(point)
        val endPointF = PointF(targetX, landingY)
        // The horizontal velocity is the distance to cover, scaled by 0.35. Example: x 900 moving
        // to 0 gives 315. The vertical velocity is (y - landingY) × 0.96.
        val velocityX: Float = if (isRight) (point.x - targetX) else (targetX - point.x)
        val velocityDecimalValue = velocityX * 0.35
        val velocityDecimalPointF: PointF = PointF()
        velocityDecimalPointF.x = velocityDecimalValue.toFloat()
        val velocityYVelocity = (point.y - endPointF.y) * 0.96
        velocityDecimalPointF.y = velocityYVelocity.toFloat()
        config.animating = true
        config.callbacks?.onMoveStart?.invoke()
        val direction: Direction2 = if (isRight) {
            Direction2.LEFT
        } else {
            Direction2.RIGHT
        }
        config.callbacks?.onAction?.invoke(view, ActionType.JUMP, direction, null)
        PetTaskManager.cancel(null)

        // This animator is not stored in animator, so cancelAnimation leaves it running; its
        // listener only clears animating.
        ValueAnimator.ofObject(JumpEvaluator(velocityDecimalPointF), startPointF, endPointF).apply {
            val value = Point(point)
            addUpdateListener(PointAnimatorUpdater(value, isRight, landingY, this@PetDragController, view, this, displayWidth, onPointUpdate))
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {
                    config.animating = false
                }
                override fun onAnimationEnd(animation: Animator) {
                    config.animating = false
                }
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
            })
            duration = 1000
            start()
        }
    }

    /**
     * Re-anchors the pet when its view changes to size: a pet on the bottom grows upward, one on
     * the right grows leftward, and one away from both sides is centred on that axis.
     */
    fun updateForSize(view: View?, size: Size, point: Point, onPointUpdate: (Point) -> Unit) {
        if (view == null) {
            return
        }
        updateBounds(view)
        updateDistances(point.clamped())
        val newPoint = Point()
        val x = point.x
        newPoint.x = x
        val y = point.y
        newPoint.y = y
        // keep the pet anchored to the edge it is resting on
        if (distanceBottom == 0) {
            if (distanceLeft == 0) {
                newPoint.y = y - (size.height - view.height)
            } else if (distanceRight == 0) {
                newPoint.x = x - (size.width - view.width)
                newPoint.y -= size.height - view.height
            } else {
                newPoint.x = x - (size.width - view.width) / 2
                newPoint.y -= size.height - view.height
            }
        } else if (distanceLeft == 0) {
            newPoint.y = y - (size.height - view.height) / 2
        } else if (distanceRight == 0) {
            // Equivalent to x - (size.width - view.width), which keeps the right edge fixed.
            newPoint.x = view.width - size.width + x
            newPoint.y -= (size.height - view.height) / 2
        }
        onPointUpdate(newPoint)
    }
}
