/*
 * Turns touch events on a floating pet window into taps, long presses and drags. It also animates
 * the pet's flings, jumps, walks and snaps to a screen side. updateBounds fills the shared
 * position limits (minX, maxX, minY, maxY), and updateEdgeDistances turns a point into distances
 * from those limits. Most movement decisions read those distances, so both must be refreshed
 * before a decision, as onTouch's ACTION_DOWN and playMoveAnimation do. Positions are applied only
 * through the updatePosition lambda the caller passes in. The running move, jump or fling animator
 * is kept in animator, and cancelAnimation stops it before a new one is stored.
 */
package app.reward

import pet.FloatingWindowManager
import app.dorneren.async.PetConfig2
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
import kotlin.math.max
import kotlin.math.min

/**
 * Holds per-gesture and per-animation state, so one instance should serve one pet view. The
 * context is used only to reach the window service.
 */
class PetTouchController(val context: Context, val config: PetConfig2) {

    /**
     * The six bounds below are written only by updateBounds and are zero until it first runs.
     */
    var screenWidth = 0
    var screenHeight = 0
    var minX = 0
    var minY = 0
    var maxX = 0
    var maxY = 0

    /**
     * The last raw pointer position. It is reset on every accepted move, so each move's delta
     * counts only from the previous event.
     */
    var downRawX = 0f
    var downRawY = 0f
    /**
     * The most recent per-event move delta in pixels, not a per-time rate. It is handed to
     * startFling on release.
     */
    var velocity = PointF(0f, 0f)
    /**
     * Milliseconds from ACTION_DOWN to the latest accepted move. It feeds the fling evaluator with
     * velocity.
     */
    var dragTime = 0L

    var touchDownTime = 0L

    /**
     * Each distance is 0 when the point sits on that bound and negative when it is past it. They
     * are stale until updateEdgeDistances runs.
     */
    var leftDistance = 0
    var rightDistance = 0
    var topDistance = 0
    var bottomDistance = 0
    val location = IntArray(2)
    var statusBarHeight = 0
    /**
     * The lowest top edge that keeps the view above the status-bar allowance. It caps maxY in
     * every branch except anchorMode other than 1 or 2 without fromBottom.
     */
    var maxTop = 0

    var animator: ValueAnimator? = null

    /**
     * Set by the long-press callback and cleared on ACTION_DOWN. While it is set, ACTION_MOVE is
     * ignored, so a long press never turns into a drag.
     */
    var longPressed = false

    /**
     * Recorded from translate when a walk animation starts.
     */
    var lastX = 0
    var lastY = 0

    /**
     * Receives every event from onTouch before the drag logic runs, so tap and long-press
     * callbacks still fire when dragging is disabled.
     */
    val gestureDetector = GestureDetector(
        App.getInstance(),
        object : GestureDetector.SimpleOnGestureListener() {
            override fun onLongPress(e: MotionEvent) {
                super.onLongPress(e)
                longPressed = true
                config.callbacks?.onLongPress?.invoke()
            }

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                config.callbacks?.onSingleTap?.invoke()
                return super.onSingleTapConfirmed(e)
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                config.callbacks?.onDoubleTap?.invoke()
                return super.onDoubleTap(e)
            }
        })

    /**
     * curPosition is the window's current position, and new positions go out through
     * updatePosition. The callback hook and the gesture detector see the event even when
     * dragEnable is off.
     */
    fun onTouch(view: View, event: MotionEvent, curPosition: Point, updatePosition: (Point) -> Unit) {
        config.callbacks?.onTouchEvent?.invoke(view, event)
        gestureDetector.onTouchEvent(event)

        if (!config.dragEnable) {
            config.moved = false
            return
        }
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                config.moved = false
                longPressed = false
                downRawX = event.rawX
                downRawY = event.rawY
                touchDownTime = System.currentTimeMillis()
                updateBounds(view)
            }

            MotionEvent.ACTION_MOVE -> {
                if (longPressed) return
                // Pointer positions outside the draggable area, which is the bounds widened by the
                // view size, are ignored without updating downRawX and downRawY.
                if (event.rawX < minX || event.rawX > maxX + view.width || event.rawY < minY || event.rawY > maxY + view.height) {
                    return
                }
                val deltaX = event.rawX - downRawX
                val deltaY = event.rawY - downRawY
                // A drag starts only once the pointer is 9 px or more from the down point. For
                // example, a delta of (6, 6) gives 72 and is ignored, while (6, 7) gives 85 and
                // starts the drag.
                if (!config.moved && (deltaX * deltaX + deltaY * deltaY) < 81) {
                    return
                }
                if (config.moved.not()) {
                    MobclickAgent.onEvent(App.getInstance(), "action_desktop_pets_drag")
                }
                velocity = PointF(deltaX, deltaY)
                dragTime = System.currentTimeMillis() - touchDownTime
                // Adds the incremental delta to the current window position. For example, x 100
                // with a 12 px move becomes 112 before clamping.
                var newX = curPosition.x + deltaX.toInt()
                var newY = curPosition.y + deltaY.toInt()
                if (newX < minX) {
                    newX = minX
                } else if (newX > maxX) {
                    newX = maxX
                }
                // With anchorMode 2 measured from the top, the view may not rise above the status
                // bar height.
                if (config.anchorMode == 2 && newY < getStatusBarHeight(view) && !config.fromBottom) {
                    newY = getStatusBarHeight(view)
                }
                // Y is clamped in order: first to minY, then negatives go to 0 (or, with
                // fromBottom, down to -statusBarHeight), then the top is capped at maxY. For
                // example, with fromBottom, statusBarHeight 60 and minY -60, newY -30 stays -30.
                if (newY < minY) {
                    newY = minY
                } else if (newY < 0) {
                    newY = if (config.fromBottom) {
                        if (newY < -statusBarHeight) -statusBarHeight else newY
                    } else {
                        0
                    }
                } else {
                    newY = if (newY > maxY) maxY else newY
                }
                updatePosition.invoke(Point(newX, newY))
                // onDrag fires on the first accepted move and again on ACTION_UP or ACTION_CANCEL,
                // which brackets the drag.
                if (!config.moved) {
                    config.callbacks?.onDrag?.invoke(view, event)
                }
                config.moved = true
                downRawX = event.rawX
                downRawY = event.rawY
            }

            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                // A release without a drag does nothing more here, because taps were already
                // reported by the gesture detector.
                if (!config.moved) {
                    return
                }
                config.callbacks?.onDrag?.invoke(view, event)
                // Only side pattern ordinal 0 handles release. It clamps the final position and
                // applies it, then checks which edge it lies on.
                if (config.sidePattern.ordinal == 0) {
                    val clamped = getClampedPoint(curPosition)
                    updateEdgeDistances(clamped)
                    updatePosition.invoke(clamped)
                    // Because the distances come from the clamped point, a release past the left
                    // bound also counts as left. A snap is added only when the keyboard is shown
                    // and the view's bottom is above its top.
                    if (leftDistance == 0) {
                        config.callbacks?.onEdgeRelease?.invoke(view, false)
                        if (SoftKeyboardOverlay.keyboardVisible &&
                            view.y + view.height < SoftKeyboardOverlay.keyboardTop
                        ) {
                            snapToSide(view, curPosition, updatePosition)
                        }
                    } else if (rightDistance == 0) {
                        config.callbacks?.onEdgeRelease?.invoke(view, true)
                        if (SoftKeyboardOverlay.keyboardVisible &&
                            view.y + view.height < SoftKeyboardOverlay.keyboardTop
                        ) {
                            snapToSide(view, curPosition, updatePosition)
                        }
                    } else {
                        // Away from the left and right bounds, the release continues as a fling
                        // using the last move delta.
                        startFling(view, velocity, curPosition, updatePosition)
                    }
                }
            }
        }
    }

    /**
     * Repositions the view for a new size so the edge it rests on stays put. For example, a
     * 100x100 view at the bottom middle at (200, 500) growing to 140x120 moves to (180, 480),
     * keeping its bottom and horizontal centre.
     */
    fun computeAnchoredPosition(view: View?, newSize: Size, position: Point, updatePosition: (Point) -> Unit) {
        if (view == null) return
        updateBounds(view)
        updateEdgeDistances(getClampedPoint(position))
        val newPosition = Point()
        newPosition.x = position.x
        newPosition.y = position.y
        // On the bottom bound, the bottom edge is kept. On left and right, the vertical centre is
        // kept. Elsewhere the position is passed through unchanged.
        if (bottomDistance == 0) {
            if (leftDistance == 0) {
                newPosition.y = position.y - (newSize.height - view.height)
            } else if (rightDistance == 0) {
                // This right-edge branch and the one below use the same sign for the width
                // difference.
                newPosition.x = position.x + view.width - newSize.width
                newPosition.y = position.y - (newSize.height - view.height)
            } else {
                newPosition.x = position.x - (newSize.width - view.width) / 2
                newPosition.y = position.y - (newSize.height - view.height)
            }
        } else {
            if (leftDistance == 0) {
                newPosition.y = position.y - (newSize.height - view.height) / 2
            } else if (rightDistance == 0) {
                newPosition.x = position.x + view.width - newSize.width
                newPosition.y = position.y - (newSize.height - view.height) / 2
            }
        }
        updatePosition.invoke(newPosition)
    }

    /**
     * Recomputes all bounds from the real display width, the configured screen height, the
     * margins, offset, anchorMode and fromBottom. It must run before any clamping or edge-distance
     * work.
     */
    fun updateBounds(view: View) {
        val screenSize = Point()
        (context.getSystemService("window") as WindowManager).defaultDisplay.getRealSize(screenSize)
        screenWidth = screenSize.x
        screenHeight = config.displayHeight.getScreenHeight(context)

        view.getLocationOnScreen(location)
        statusBarHeight = getStatusBarHeight(view)
        // For example, screenHeight 2400, view height 200 and status bar 80 give maxTop 2120.
        maxTop = screenHeight - view.height - statusBarHeight
        minX = max(0, config.leftMargin)
        // rightMargin acts as a right-side coordinate here. If the margins leave maxX below minX,
        // the clamp helpers keep the raw values.
        maxX = min(screenWidth, config.rightMargin) - view.width
        minY = when (config.anchorMode) {
            2 -> {
                if (config.fromBottom) {
                    config.offset
                } else {
                    config.offset + getStatusBarHeight(view)
                }
            }

            else -> {
                if (config.fromBottom) {
                    config.offset - getStatusBarHeight(view)
                } else {
                    config.offset
                }
            }
        }

        // For example, with anchorMode 1, maxTop 2120, bottomMargin 2300 and view height 200, maxY
        // = min(2120, 2100) = 2100.
        maxY = when (config.anchorMode) {
            2 -> {
                if (config.fromBottom) {
                    min(maxTop, config.bottomMargin - view.height)
                } else {
                    min(maxTop, config.bottomMargin + getStatusBarHeight(view) - view.height)
                }
            }

            1 -> {
                min(maxTop, config.bottomMargin - view.height)
            }

            else -> {
                if (config.fromBottom) {
                    min(maxTop, config.bottomMargin - getStatusBarHeight(view) - view.height)
                } else {
                    screenHeight - view.height
                }
            }
        }
    }

    /**
     * Looks up the platform's status_bar_height dimension on each call and returns it in pixels.
     */
    fun getStatusBarHeight(view: View): Int {
        val resourceId = view.context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return view.context.resources.getDimensionPixelSize(resourceId)
    }

    /**
     * Animates the view along a curve toward one side at one third of the screen height. It
     * returns early when the view is at a side bound above the keyboard, or when its bottom is
     * above that third.
     */
    fun snapToSide(view: View, translate: Point, updatePosition: (Point) -> Unit) {
        val screenSize = Point()
        (context.getSystemService("window") as WindowManager).defaultDisplay.getRealSize(screenSize)
        val screenWidth = screenSize.x.toFloat()
        val screenSize2 = Point()
        val windowManager = context.getSystemService("window") as WindowManager
        windowManager.defaultDisplay.getRealSize(screenSize2)
        val screenHeight = screenSize2.y.toFloat()
        if (leftDistance <= 2 || rightDistance <= 2) {
            if (translate.y + view.height < SoftKeyboardOverlay.keyboardTop) {
                return
            }
        }
        val targetY = screenHeight / 3
        if ((translate.y + view.height).toFloat() < targetY) {
            return
        }
        // A view right of the screen middle targets x 0. Otherwise it targets screenWidth - width
        // + 1.
        val snapLeft = translate.x > screenWidth / 2
        val targetX = if (snapLeft) 0f else screenWidth - view.width + 1
        val startPointF = PointF(translate)
        val endPointF = PointF(targetX, targetY)
        val controlPointF = PointF()
        // For example, on a 1080x2400 screen with the view at (700, 1500), targetY is 800 and
        // targetX is 0, so the control point is (245, 672).
        controlPointF.x = ((if (snapLeft) (translate.x - targetX).toDouble() else (targetX - translate.x).toDouble()) * 0.35).toFloat()
        controlPointF.y = ((translate.y - targetY).toDouble() * 0.96).toFloat()
        // dragging stays true for the length of the snap and is cleared on end or cancel.
        config.dragging = true
        config.callbacks?.onSnapStart?.invoke()
        config.callbacks?.onMove?.invoke(
            view,
            MoveType.JUMP,
            if (snapLeft) Direction.LEFT else Direction.RIGHT,
            null
        )
        FloatingWindowManager.resetPetStates(null)
        // This animator is kept only in a local variable, so cancelAnimation does not reach it.
        val animator = ValueAnimator.ofObject(BezierEvaluator(controlPointF), startPointF, endPointF)
        val beforePoint = Point(translate)
        animator.addUpdateListener(PetAnimationListener(beforePoint, snapLeft, targetY, this, view, animator, screenWidth, updatePosition))
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(v: Animator) {
                config.dragging = false
            }

            override fun onAnimationCancel(v: Animator) {
                config.dragging = false
            }

            override fun onAnimationRepeat(v: Animator) {}

            override fun onAnimationStart(v: Animator) {}
        })
        // The snap always lasts one second.
        animator.duration = 1000L
        animator.start()
    }

    /**
     * If the keyboard is shown and the view is above it, the view jumps to targetX at its current
     * y and then snaps. Otherwise only onComplete runs. onComplete is skipped in the first case.
     */
    fun slideAlongEdge(view: View, targetX: Int, onComplete: (() -> Unit)?, curPosition: Point, updatePosition: (Point) -> Unit) {
        if (SoftKeyboardOverlay.keyboardVisible && view.y + view.height < SoftKeyboardOverlay.keyboardTop) {
            updatePosition.invoke(Point(targetX, curPosition.y))
            snapToSide(view, curPosition, updatePosition)
        } else {
            if (onComplete != null) {
                onComplete.invoke()
                return
            }
            return
        }
    }

    /**
     * Refreshes bounds and distances before choosing. Move type ordinal 0 jumps, and ordinals 1
     * and 2 walk vertically or horizontally by a random distance.
     */
    fun playMoveAnimation(time: Long, view: View, moveType: MoveType, direction: Direction, translate: Point, updatePosition: (Point) -> Unit) {
        updateBounds(view)
        updateEdgeDistances(getClampedPoint(translate))
        when (moveType.ordinal) {
            0 -> {
                // A downward jump uses the evaluator without directions.
                if (direction == Direction.DOWN) {
                    startJump(view, passedEdge = Direction.DOWN, translate = translate, updatePosition = updatePosition)
                    return
                }
                var jumpDirection = direction
                // Within a quarter of the view width of a side, the jump heads away from it. For
                // example, width 160 gives 40, so leftDistance 30 jumps right. The 1 px nudge
                // changes the caller's Point itself.
                if (leftDistance < view.width * 0.25) {
                    translate.x++
                    jumpDirection = Direction.RIGHT
                } else if (rightDistance < view.width * 0.25) {
                    translate.x--
                    jumpDirection = Direction.LEFT
                }
                val verticalDirection: Direction
                // On or past the bottom bound the jump goes up, otherwise down. Again y is nudged
                // by 1 px in the caller's Point.
                if (bottomDistance <= 0) {
                    translate.y--
                    verticalDirection = Direction.UP
                } else {
                    translate.y++
                    verticalDirection = Direction.DOWN
                }
                startJump(view, jumpDirection, verticalDirection, translate = translate, updatePosition = updatePosition)
            }

            1, 2 -> {
                val startValue: Int
                val targetValue: Int
                val moveDirection: Direction
                if (moveType.ordinal == 1) {
                    // vertical movement only while touching the left or right border
                    if (leftDistance != 0 && rightDistance != 0) return
                    // With the keyboard shown, no walk starts. Only the side callback fires,
                    // picked by which half of the screen x is in.
                    if (SoftKeyboardOverlay.keyboardVisible) {
                        val finalX = translate.x.toFloat()
                        val windowManager = context.getSystemService("window") as WindowManager
                        val screenPoint = Point().also {
                            windowManager.defaultDisplay.getRealSize(it)
                        }
                        val screenWidth = screenPoint.x.toFloat()
                        if (finalX > screenWidth / 2) {
                            config.callbacks?.onRightEdge?.invoke(view, false)
                        } else {
                            config.callbacks?.onLeftEdge?.invoke(view, false)
                        }
                        return
                    }
                    // Within half the view height of the top or bottom bound, the given direction
                    // is overridden.
                    moveDirection = when {
                        topDistance < view.height * 0.5 -> Direction.DOWN
                        bottomDistance < view.height * 0.5 -> Direction.UP
                        else -> direction
                    }
                    startValue = translate.y
                    targetValue = when (moveDirection.ordinal) {
                        // Ordinal 0 picks a target between minY and 100 px above y, and ordinal 1
                        // between 100 px below y and maxY. For example, y 500 and minY 100 give
                        // 100..400. Near a bound the range collapses to that bound.
                        0 -> IntRange(minY, if (translate.y - 100 < minY) minY else translate.y - 100).random()
                        1 -> IntRange(if (translate.y + 100 > maxY) maxY else translate.y + 100, maxY).random()
                        else -> return
                    }
                } else {
                    // horizontal movement only while standing on the bottom border
                    if (bottomDistance != 0) return
                    startValue = translate.x
                    // Within half the view width of a side, the direction is overridden to walk
                    // away from it.
                    moveDirection = when {
                        rightDistance < view.width * 0.5 -> Direction.LEFT
                        leftDistance < view.width * 0.5 -> Direction.RIGHT
                        else -> direction
                    }
                    targetValue = when (moveDirection.ordinal) {
                        // Same 100 px rule on x. Any other direction ordinal returns without
                        // starting anything.
                        2 -> IntRange(minX, if (translate.x - 100 < minX) minX else translate.x - 100).random()
                        3 -> IntRange(if (translate.x + 100 > maxX) maxX else translate.x + 100, maxX).random()
                        else -> return
                    }
                }
                cancelAnimation()
                // Duration is distance divided by speed in pixels per millisecond: 0.18 for WALK,
                // 0.22 otherwise. For example, 180 px takes 1000 ms walking and about 818 ms
                // otherwise.
                animator =
                    ValueAnimator.ofInt(startValue, targetValue).setDuration((abs(startValue - targetValue) / (if (moveType == MoveType.WALK) 0.18 else 0.22)).toLong())
                        .apply {
                            interpolator = LinearInterpolator()
                            lastX = translate.x
                            lastY = translate.y
                            addUpdateListener(PetMoveUpdateListener(Point(translate), updatePosition, this@PetTouchController, moveType, startValue, view))
                            addListener(AnimatorCallbackListener(moveType, this@PetTouchController, view, moveType))
                            start()
                        }
                // The last argument reports the side the pet clings to. It reports LEFT only when
                // leftDistance is 0, and RIGHT otherwise.
                config.callbacks?.onMove?.invoke(view, moveType, moveDirection, if (leftDistance == 0) Direction.LEFT else Direction.RIGHT)
            }
        }
    }

    /**
     * 结束拖拽状态，并回调拖拽是停方法。
     * @param view 宠物所在的视图。
     */
    private fun endDragging(view: View) {
        // Runs on both end and cancel of a fling, so dragging is cleared however the fling stops.
        config.dragging = false
        config.callbacks?.onDragEnd?.invoke(view, false)
    }

    /**
     * Always aims at (maxX, maxY) over 5000 ms. The 5000 given to the evaluator matches the
     * duration. Any stored animator is cancelled first.
     */
    fun startJump(
        view: View,
        startDirection: Direction = Direction.RIGHT,
        endDirection: Direction = Direction.DOWN,
        passedEdge: Direction? = null,
        translate: Point,
        updatePosition: (Point) -> Unit,
        jumpStart: Boolean = true,
    ) {
        val startPointF = Point(translate.x, translate.y)
        val endPointF = Point(maxX, maxY)
        cancelAnimation()

        // Only passedEdge DOWN selects the evaluator without start and end directions.
        val jumpAnimator = if (passedEdge == null || passedEdge != Direction.DOWN) {
            ValueAnimator.ofObject(PathEvaluator(startDirection, endDirection, 5000), startPointF, endPointF)
        } else {
            ValueAnimator.ofObject(PathEvaluator(5000), startPointF, endPointF)
        }.apply {
            duration = 5000L
            val initialPoint = Point(translate)
            addUpdateListener(JumpUpdateListener(initialPoint, this@PetTouchController, view, startDirection, updatePosition, jumpStart, translate, this, startPointF))
            start()
        }
        animator = jumpAnimator
        config.callbacks?.onMove?.invoke(view, MoveType.JUMP, startDirection, null)
    }

    /**
     * Starts a 5000 ms path from the release point toward (maxX, maxY), shaped by the last move
     * delta and dragTime. The caller's Point itself is the start value. dragging is true while it
     * runs.
     */
    fun startFling(
        view: View,
        velocity: PointF,
        translate: Point,
        updatePosition: (Point) -> Unit,
    ) {
        val endPointF = Point(maxX, maxY)

        val evaluator = PathEvaluator(velocity, dragTime, 5000)
        val flingAnimator = ValueAnimator.ofObject(evaluator, translate, endPointF).apply {
            duration = 5000L
            val initialPoint = Point(translate)
            addUpdateListener(PointAnimatorUpdateListener(initialPoint, this@PetTouchController, view, evaluator, updatePosition, this, velocity, translate))
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(v: Animator) {
                    endDragging(view)
                }

                override fun onAnimationCancel(v: Animator) {
                    endDragging(view)
                }

                override fun onAnimationStart(v: Animator) {
                    config.dragging = true
                }

                override fun onAnimationRepeat(v: Animator) {}
            })
            start()
        }
        animator = flingAnimator
        // The reported direction follows the sign of the evaluator's x value: RIGHT when positive,
        // otherwise LEFT.
        config.callbacks?.onFling?.invoke(view, if (evaluator.x > 0) Direction.RIGHT else Direction.LEFT)
    }

    /**
     * Returns a new point inside the current bounds and leaves the input untouched. For example,
     * with minX 0 and maxX 880, x -20 becomes 0.
     */
    fun getClampedPoint(point: Point): Point {
        // coerceIn throws when the bounds are inverted; the value is kept then
        val x = try {
            point.x.coerceIn(minX, maxX)
        } catch (e: Exception) {
            point.x
        }
        val y = try {
            point.y.coerceIn(minY, maxY)
        } catch (e: Exception) {
            point.y
        }
        return Point(x, y)
    }

    /**
     * Same clamp as getClampedPoint but writes into the given point. An axis with inverted bounds
     * is left as it was.
     */
    fun clampInPlace(point: Point) {
        try {
            point.x = point.x.coerceIn(minX, maxX)
        } catch (e: Exception) {
        }
        try {
            point.y = point.y.coerceIn(minY, maxY)
        } catch (e: Exception) {
        }
    }

    /**
     * Measures the point against the current bounds. The results are only as fresh as the last
     * updateBounds.
     */
    fun updateEdgeDistances(point: Point) {
        leftDistance = point.x - minX
        rightDistance = maxX - point.x
        topDistance = point.y - minY
        bottomDistance = maxY - point.y
        min(leftDistance, rightDistance)
        min(topDistance, bottomDistance)
    }

    /**
     * Checks edges in the order left, right, top, bottom and handles only the first bound reached,
     * returning true. It returns false when the view is inside every bound.
     */
    fun handleEdgeReached(view: View, moveDirection: Direction, translate: Point, updatePosition: (Point) -> Unit): Boolean {
        if (leftDistance <= 0) {
            slideAlongEdge(view, 0, {
                config.callbacks?.onLeftEdge?.invoke(view, true)
                cancelAnimation()
            }, translate, updatePosition)
            return true
        } else if (rightDistance <= 0) {
            // The right-side target uses the real display width minus the view width, not maxX.
            val screenSize = DisplayMetrics()
            (context.getSystemService("window") as WindowManager).defaultDisplay.getRealMetrics(screenSize)
            val screenWidth = screenSize.widthPixels
            slideAlongEdge(view, screenWidth - view.width, {
                config.callbacks?.onRightEdge?.invoke(view, true)
                cancelAnimation()
            }, translate, updatePosition)
            return true
        } else if (topDistance <= 0) {
            // At the top there is no slide. The callback fires and the stored animation stops at
            // once.
            config.callbacks?.onTopEdge?.invoke(view)
            cancelAnimation()
            return true
        } else if (bottomDistance <= 0) {
            // leftDistance + minX equals the x the distances were last computed from, so the
            // bottom case keeps x.
            slideAlongEdge(view, leftDistance + minX, {
                config.callbacks?.onBottomEdge?.invoke(view, moveDirection)
                cancelAnimation()
            }, translate, updatePosition)
            return true
        }
        return false
    }

    /**
     * Stops only the animator stored in the field, which is the last walk, jump or fling. A
     * cancelled fling runs its listener and so ends dragging.
     */
    fun cancelAnimation() {
        animator?.cancel()
        animator = null
    }
}
