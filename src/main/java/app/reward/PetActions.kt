/*
 * Drives a desktop pet's animations, movement and reminder bubbles. Every function takes the
 * repository and the pet's config instead of holding its own state. Touch and edge callbacks from
 * createPetListener update config.lastSide and lastActionIsAbsorb, then call changeAppearance,
 * playAbsorb or updateIdle. updateIdle picks the next step from the pet's side, and playNextAction
 * turns jump, walk and climb into moves posted to the view. Frame loads run on Dispatchers.Default
 * and are checked against the image view's tag, so a newer request makes an older result get
 * released. Each bubble follows one order: release, DEFAULT pose, set isShowDialog, show the
 * dialog, then install listeners that call its onClose.
 */
package app.reward

import com.renretro.dorneren.model.MemorialInfo

import app.dorneren.async.BitmapFrames
import app.dorneren.async.PetDatabaseHolder
import android.graphics.Point
import android.os.SystemClock
import android.util.Size
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.text.SpannableStringBuilder
import com.umeng.analytics.MobclickAgent
import pet.FloatingWindowManager
import pet.bindPet
import app.dorneren.async.FloatWindowManager
import app.dorneren.async.PetCallbacks
import app.dorneren.async.HabitReminderAction
import app.dorneren.async.MoveRunnable
import app.dorneren.async.PetFeelReminderCallback
import app.dorneren.async.PetOnClickContinuation
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import com.renretro.dorneren.pet.drawable.AnimationImageView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 桌宠动作编排。
 *
 * 所有动作函数都以 (PetRepository, PetConfig, ...) 为参数，不持有状态。
 * config.lastSide：1 左墙，2 右墙，3 底部，4 拖拽/下落中。
 */
object PetActions {

    /** 空闲时随机播放的动作。 */
    val idleActions = listOf(
        PetAction.POSE, PetAction.WALK, PetAction.JUMP, PetAction.EXPRESSION
    )

    /** 低精力时随机播放的动作。 */
    val calmActions = listOf(PetAction.EXPRESSION, PetAction.POSE)

    /** 贴墙时随机播放的动作。 */
    val climbActions = listOf(
        PetAction.CLIMB, PetAction.JUMP, PetAction.ABSORB
    )

    /**
     * 显示桌宠说话气泡。
     * @param isTask false 时先关闭已有的说话气泡
     */
    fun showPetTalking(
        repo: PetRepository,
        config: PetConfig,
        isTask: Boolean
    ) {
        // Only a non-task bubble first dismisses any open talking window and clears both flags. A
        // task bubble is layered without that dismissal.
        if (!isTask) {
            FloatingWindowManager.dismissType(FloatingWindowManager.WindowOperation.PET_TALKING)
            config.isShowDialog = false
            config.isTalking = false
        }
        // isTalking is set before the bubble opens. onSingleTap checks isShowDialog && !isTalking,
        // so taps during talking are not routed to clickListenerWhenShowDialog.
        config.isTalking = true
        // Pending movement is cancelled so the DEFAULT pose is not replaced by a move scheduled
        // earlier.
        release(repo, config)
        changeAppearance(repo, config, PetAction.DEFAULT)
        config.isShowDialog = true
        // The first lambda clears the flags and resumes either the absorb pose or idle. The pose
        // faces right only on the right wall (lastSide 2). The second lambda only clears the flags
        // and starts no animation.
        FloatingWindowManager.showTalking(config, isTask, {
            config.isShowDialog = false
            config.isTalking = false
            if (config.lastActionIsAbsorb) {
                playAbsorb(repo, config, right = config.lastSide == 2)
            } else {
                updateIdle(repo, config, PetAction.DEFAULT)
            }
        }, {
            config.isShowDialog = false
            config.isTalking = false
        })
    }

    /**
     * 桌宠尺寸变化。
     * isFullScreen 为 true 时直接改布局，否则走缩放动画。
     */
    fun resizePet(repo: PetRepository, petId: String, newSize: Int, isFullScreen: Boolean) {
        // The dp size is converted to pixels and used for both width and height, so the pet stays
        // square.
        val width = DimensionUtils.toPixels(
            TypedValue.COMPLEX_UNIT_DIP,
            newSize.toFloat(), 0.5f
        ).toInt()
        val size = Size(width, width)
        val config = repo.getPetConfig(petId)
        // The new dp size is written to the config before any view lookup, so it is kept even when
        // no helper or view exists.
        config.petSize = newSize
        // An in-activity pet sits in a FrameLayout container and is positioned by margins. A
        // floating-window pet uses window layout params with x/y instead.
        if (config.showInActivity) {
            val animation = FloatWindowManager.getHelper(petId)
            if (animation != null) {
                val displayView = animation.view
                if (displayView != null) {
                    // The resize starts from the pet's current frame layout params and position in
                    // the screen's container.
                    val parentLp = displayView.layoutParams as FrameLayout.LayoutParams
                    // Full-screen mode applies the size at once through the parent. Otherwise the
                    // animator computes an anchored position from the current top-left margins,
                    // and SizePointAction receives the helper and the target size.
                    if (isFullScreen) {
                        parentLp.width = size.width
                        parentLp.height = size.height
                        animation.parent?.updateViewLayout(displayView, parentLp)
                    } else {
                        animation.animator.computeAnchoredPosition(
                            displayView,
                            size,
                            Point(parentLp.leftMargin, parentLp.topMargin),
                            SizePointAction(animation, size)
                        )
                    }
                }
            }
        } else {
            val wrapper = FloatWindowManager.getHelper(
                petId
            )
            val params = wrapper?.layoutParams
            if (params != null) {
                // This is the same split for a floating window: set the params and call
                // updateLayout at once, or animate from the window's current x/y.
                if (isFullScreen) {
                    params.width = size.width
                    params.height = size.height
                    wrapper.updateLayout()
                } else {
                    wrapper.animator.computeAnchoredPosition(
                        wrapper.view,
                        size,
                        Point(params.x, params.y),
                        SizePointAction(wrapper, size)
                    )
                }
            }
        }
    }

    /** 桌宠显隐淡入。 */
    fun fadeIn(repo: PetRepository, config: PetConfig) {
        // Returns with nothing done when the pet has no helper or view.
        val view = targetView(config) ?: return
        // Alpha is set right away and set again by a runnable posted 100 ms later, so the
        // configured transparency is applied twice.
        view.postDelayed({ view.alpha = config.transparency }, 100L)
        view.alpha = config.transparency
    }

    private fun targetView(config: PetConfig): View? {
        // Both branches look up the helper by petId. The result is the helper's view, or null when
        // either the helper or its view is missing.
        val state = if (config.showInActivity) {
            FloatWindowManager.getHelper(config.petId)
        } else {
            FloatWindowManager.getHelper(config.petId)
        }
        return state?.view
    }

    /** 吸附到墙边的动画。 */
    fun playAbsorb(repo: PetRepository, config: PetConfig, right: Boolean) {
        val currentView = targetView(config) ?: return
        // getAnimationView casts, so a view that is neither an AnimationImageView nor a ViewGroup
        // whose first child is one throws ClassCastException.
        val imageView = getAnimationView(repo, currentView)
        // The tag is set before loading starts and marks which request currently owns the view.
        imageView.tag = "absorbleft"
        repo.scope().launch {
            // Decoding runs on Dispatchers.Default. The coroutine then resumes in repo.scope()'s
            // context to start the animation.
            val drawable = withContext(Dispatchers.Default) {
                AbsorbDrawable(repo, config, right).load()
            }
            // A failed load leaves whatever animation is already playing untouched.
            drawable ?: return@launch
            // tag 不匹配说明已被其他动作顶替
            if ("absorbleft" != imageView.tag) {
                // Frames that lost the race go back to the shared pool instead of being started.
                BitmapFrames.pool.release(drawable)
                return@launch
            }
            imageView.startAnimation(drawable, PetAction.ABSORB)
        }
    }

    /** 切换动作外观。 */
    fun changeAppearance(
        repo: PetRepository,
        config: PetConfig,
        action: PetAction,
        right: Boolean = false,
        nextAction: PetAction? = null,
        autoPlayNext: Boolean = false
    ) {
        // Only the CRY action is reported to analytics.
        if (action == PetAction.CRY) {
            MobclickAgent.onEvent(App.getInstance(), "sw_desktop_pets_cry")
        }
        val currentView = targetView(config) ?: return
        val imageView = getAnimationView(repo, currentView)
        // The tag is the action name. If CLIMB is requested and JUMP follows before the CLIMB
        // frames load, the tag holds JUMP's name, and the CLIMB frames are released when they
        // arrive.
        imageView.tag = action.actionName
        repo.scope().launch {
            val drawable = withContext(Dispatchers.Default) {
                ChangeAppearanceDrawable(
                    autoPlayNext,
                    repo,
                    config,
                    action,
                    nextAction,
                    right
                ).load()
            }
            drawable ?: return@launch
            if (action.actionName != imageView.tag) {
                BitmapFrames.pool.release(drawable)
                return@launch
            }
            // The animation starts only when this request still owns the view's tag.
            imageView.startAnimation(drawable, action)
        }
    }

    /** 低精力时的动作切换：上一个是 DEFAULT 则随机安静动作，否则回到 DEFAULT。 */
    fun changeAppearanceForFussLow(
        repo: PetRepository,
        config: PetConfig,
        lastAction: PetAction
    ) {
        // Alternates the low-energy cycle: after DEFAULT comes a random EXPRESSION or POSE, and
        // after anything else comes DEFAULT.
        val nextAction = if (lastAction == PetAction.DEFAULT) {
            calmActions.random()
        } else {
            PetAction.DEFAULT
        }
        val currentView = targetView(config) ?: return
        val imageView = getAnimationView(repo, currentView)
        imageView.tag = nextAction.actionName
        repo.scope().launch {
            val drawable = withContext(Dispatchers.Default) {
                // FussLowDrawable attaches a StateChangeAction to the frames. The same stale-tag
                // check as in changeAppearance follows.
                FussLowDrawable(repo, config, nextAction).load()
            }
            drawable ?: return@launch
            if (nextAction.actionName != imageView.tag) {
                BitmapFrames.pool.release(drawable)
                return@launch
            }
            imageView.startAnimation(drawable, nextAction)
        }
    }

    /**
     * Unwraps the pet view: a ViewGroup yields its first child, and any other view is cast
     * directly.
     */
    fun getAnimationView(repo: PetRepository, view: View): AnimationImageView =
        if (view is ViewGroup) view.getChildAt(0) as AnimationImageView else view as AnimationImageView

    /** 播放动作，在右墙时强制朝右。 */
    fun playAction(
        repo: PetRepository,
        config: PetConfig,
        action: PetAction,
        right: Boolean = false,
        filterSubActionList: List<PetAction> = emptyList(),
        endCall: (() -> Unit)? = null
    ) {
        // Current movement is cancelled before the new action claims the view's tag.
        release(PetRepository, config)
        val currentView = targetView(config)
        if (currentView != null) {
            // On the right wall (lastSide 2) the action always faces right. Elsewhere the caller's
            // direction is used.
            val isRight = if (config.lastSide == 2) true else right
            val imageView = getAnimationView(repo, currentView)
            imageView.tag = action.actionName
            repo.scope().launch {
                // The action, its direction, the sub-action filter and the end callback go to the
                // package-level changeAppearance together with the tagged image view.
                app.reward.changeAppearance(repo, config, action, isRight, filterSubActionList, endCall, imageView)
            }
        }
    }

    /** 单击交互，依次循环：点击动作、任务气泡、普通气泡。 */
    fun onSingleClick(repo: PetRepository, config: PetConfig) {
        // clickActionIndex cycles 0, 1, 2, 0. Index 0 plays CLICK, 1 shows the task bubble and 2
        // shows the ordinary bubble.
        when (config.clickActionIndex) {
            0 -> {
                // Any open skill-guide or talking window is closed, and the dialog flags are
                // cleared, before the click action plays.
                FloatingWindowManager.dismissType(FloatingWindowManager.WindowOperation.PET_SKILL_GUIDE_DIALOG)
                FloatingWindowManager.dismissType(FloatingWindowManager.WindowOperation.PET_TALKING)
                config.isShowDialog = false
                config.isTalking = false
                // 点击动作
                MobclickAgent.onEvent(App.getInstance(), "action_desktop_pets_single_click_pose")
                // When the pet was absorbed on a wall, the end callback restores the absorb pose,
                // facing right only on the right wall.
                if (config.lastActionIsAbsorb) {
                    playAction(
                        repo = repo,
                        config = config,
                        action = PetAction.CLICK,
                        endCall = {
                            playAbsorb(repo, config, right = config.lastSide == 2)
                        }
                    )
                } else {
                    playAction(
                        repo = repo,
                        config = config,
                        action = PetAction.CLICK
                    )
                }
            }

            1 -> {
                // A task bubble keeps any talking window that is already open.
                showPetTalking(repo, config, isTask = true)
            }

            2 -> {
                showPetTalking(repo, config, isTask = false)
            }
        }
        // The index advances after every click, whichever branch ran; for example, 2 becomes
        // (2+1)%3 = 0. A value outside 0–2 runs no branch but is still folded back into range.
        config.clickActionIndex =
            (config.clickActionIndex + 1) % 3
    }

    /** 创建桌宠的触摸、拖拽、移动等监听。 */
    fun createPetListener(repo: PetRepository, config: PetConfig): PetCallbacks = PetCallbacks(
        onTouchEvent = { view, motionEvent ->
            if (config.fuss == 1 && motionEvent.action == MotionEvent.ACTION_DOWN) {
                // Acts only on ACTION_DOWN while fuss is 1. The pending drag listener runs and is
                // cleared, so each assigned listener fires at most once.
                config.dragListener?.invoke() ?: Unit
                config.dragListener = null
                val context = view.context
                val params = mapOf(
                    "pet_id" to config.petId,
                    "skin_id" to config.skinName
                )
                // 86400000 ms is 24 hours, measured from the stored report time. A report at 09:00
                // blocks a touch at 08:00 the next day, and the next report happens after 09:00.
                val prefs = AppPrefs.prefs
                // 每天最多上报一次
                if (System.currentTimeMillis() - prefs.getLong("report", 0L) >= 86400000L) {
                    MobclickAgent.onEvent(context, "pets_on_desktop", params)
                    // The timestamp is saved only when an event is sent, so the 24-hour window
                    // restarts from the last report.
                    prefs.edit().putLong("report", System.currentTimeMillis()).apply()
                }
                reportTaskCompletedIfNeed("task_001")
                // Any running move or pending move job is cancelled on touch-down.
                release(repo, config)
            }
        },
        onDrag = { _, _ ->
            // 开始拖拽
            config.lastActionIsAbsorb = true
            config.lastSide = 4
            config.touchListener?.invoke() ?: Unit
            config.touchListener = null
            release(repo, config)
            changeAppearance(repo, config, PetAction.TOUCH)
        },
        onBottomEdge = { _, direction ->
            // 落地
            MobclickAgent.onEvent(App.getInstance(), "action_desktop_pets_on_bottom")
            config.lastActionIsAbsorb = false
            config.lastSide = 3
            playAction(repo, config, PetAction.LAND, right = direction == Direction.RIGHT)
            if (PetRepository.flagRemind) {
                // flagRemind makes the landing guide menu appear once. The flag is cleared after
                // the menu opens, so later landings skip it.
                config.isShowDialog = true
                release(repo, config)
                changeAppearance(repo, config, PetAction.DEFAULT)
                FloatingWindowManager.showPetMenu(config, true, LandGuideCallback(repo, config))
                PetRepository.flagRemind = false
            }
            if (PetServiceManager.isRunning()) {
                // While PetServiceManager reports running, every landing also opens the status
                // dialog through showPetDialog.
                showPetDialog(PetRepository, config.petId, PetServiceManager.paused)
            }
        },
        onMove = { _, moveAction, moveDirection, direction2 ->
            when (moveAction) {
                MoveType.JUMP -> {
                    // A jump faces the move direction. The climb below faces the second direction
                    // argument, and the walk faces the move direction.
                    changeAppearance(repo, config, PetAction.JUMP, right = moveDirection == Direction.RIGHT)
                }

                MoveType.CLIMB -> {
                    // Climb and walk frames are loaded with autoPlayNext, so playOnce is false and
                    // they do not stop after a single pass.
                    changeAppearance(
                        repo,
                        config,
                        PetAction.CLIMB,
                        right = direction2 == Direction.RIGHT,
                        autoPlayNext = true
                    )
                }

                MoveType.WALK -> {
                    changeAppearance(
                        repo,
                        config,
                        PetAction.WALK,
                        right = moveDirection == Direction.RIGHT,
                        autoPlayNext = true
                    )
                }

                else -> {}
            }
        },
        endCallback = { _, moveAction ->
            val action = when (moveAction) {
                // Maps the finished move back to its action so updateIdle can choose what follows.
                // Any other move type passes NONE.
                MoveType.JUMP -> { PetAction.JUMP }
                MoveType.CLIMB -> { PetAction.CLIMB }
                MoveType.WALK -> { PetAction.WALK }
                else -> { PetAction.NONE }
            }
            updateIdle(repo, config, action)
        },
        onFling = { _, direction ->
            changeAppearance(repo, config, PetAction.JUMP, right = direction == Direction.RIGHT)
        },
        onSnapStart = {
            release(repo, config)
        },
        onLeftEdge = { _, isMoving ->
            config.lastSide = 1
            if (isMoving) {
                // A moving arrival at the left wall starts climbing and at once runs an idle step
                // as if after a jump. On a wall, that step posts a CLIMB move. A stationary
                // arrival absorbs instead.
                changeAppearance(repo, config, PetAction.CLIMB)
                updateIdle(repo, config, PetAction.JUMP)
            } else {
                playAbsorb(repo, config, false)
            }
        },
        onRightEdge = { _, isMoving ->
            config.lastSide = 2
            if (isMoving) {
                // Mirrors the left-wall case with right-facing frames and the right flag passed to
                // updateIdle.
                changeAppearance(repo, config, PetAction.CLIMB, right = true)
                updateIdle(repo, config, PetAction.JUMP, true)
            } else {
                playAbsorb(repo, config, true)
            }
        },
        onEdgeRelease = { _, absorbRight ->
            // 吸附监听
            MobclickAgent.onEvent(App.getInstance(), "action_desktop_pets_absorb")
            config.lastSide = if (absorbRight) { 2 } else { 1 }
            playAbsorb(repo, config, absorbRight)
            config.sleepCount = 0
        },
        onLongPress = {
            val repository = PetRepository
            if (!config.isShowDialog) {
                // Nothing happens while a dialog is showing. While the pet is dragged or falling
                // (lastSide 4) it is sent down. Otherwise the long-press menu opens over a DEFAULT
                // pose.
                if (config.lastSide == 4) {
                    moveTo(repository, config, Direction.DOWN)
                } else {
                    config.isShowDialog = true
                    release(repository, config)
                    changeAppearance(repository, config, PetAction.DEFAULT)
                    FloatingWindowManager.showPetMenu(config, false, LongPressGuideCallback(repository, config))
                }
            }
        },
        onSingleTap = {
            if (config.lastSide == 4) {
                // A tap while the pet is dragged or falling sends it down instead of counting as a
                // click.
                moveTo(repo, config, Direction.DOWN)
            } else {
                val repository = PetRepository
                // While a non-talking dialog is open, the tap goes to that dialog's click
                // listener. If more than DEFAULT_INTERVAL of uptime has passed since
                // lastTodoShowTime, PetOnClickContinuation runs. Only within that interval does
                // onSingleClick cycle the click actions.
                if (config.isShowDialog && !config.isTalking) {
                    config.clickListenerWhenShowDialog?.invoke()
                } else if (SystemClock.uptimeMillis() - config.lastTodoShowTime > PetConfig.DEFAULT_INTERVAL) {
                    App.getInstance().scope.launch { PetOnClickContinuation.run(repository, config) }
                } else {
                    onSingleClick(repository, config)
                }
            }
        }
    )

    /** 以跳跃方式向指定方向移动。 */
    fun moveTo(repo: PetRepository, config: PetConfig, moveDirection: Direction) {
        // lastSide 4 marks the pet as moving. playNextAction then schedules nothing, and
        // updateIdle keeps sending it down until an edge callback sets a side.
        config.lastSide = 4
        // Jumps start with no delay.
        postMove(config, MoveType.JUMP, moveDirection, 0L)
    }

    /**
     * Posts to the pet's own view, so the move runs on that view's UI thread. An in-activity pet
     * uses MoveRunnable and a floating window uses WindowMoveTask. Nothing is posted when the
     * helper or its view is missing.
     */
    private fun postMove(config: PetConfig, moveType: MoveType, moveDirection: Direction, delay: Long) {
        val petId = config.petId
        if (config.showInActivity) {
            val animation = FloatWindowManager.getHelper(petId)
            if (animation != null) {
                val containerView = animation.view
                if (containerView != null) {
                    containerView.post(MoveRunnable(containerView, animation, delay, moveType, moveDirection))
                }
            }
        } else {
            val wrapper = FloatWindowManager.getHelper(petId)
            if (wrapper != null) {
                val containerView = wrapper.view
                if (containerView != null) {
                    containerView.post(WindowMoveTask(wrapper, delay, containerView, moveType, moveDirection))
                }
            }
        }
    }

    /** 根据桌宠所在位置决定下一个空闲动作。 */
    fun updateIdle(repo: PetRepository, config: PetConfig, lastMove: PetAction, right: Boolean = false) {
        // No idle step is chosen while any dialog is showing. resumeIdle clears the flag and
        // restarts the cycle.
        if (config.isShowDialog) {
            return
        }
        when (config.lastSide) {
            // On the floor with fuss 1, sleepCount counts idle steps. Counts 0–14 increment and
            // clear isSleep. The step that finds 15, the 16th since a reset, plays EXPRESSION then
            // SLEEP, sets isSleep, resets the count and schedules no move.
            3 -> {
                if (config.fuss == 1) {
                    val sleepFlag = config.sleepCount
                    if (sleepFlag >= 15) {
                        changeAppearance(
                            repo,
                            config,
                            PetAction.EXPRESSION,
                            right = false,
                            nextAction = PetAction.SLEEP,
                            autoPlayNext = true
                        )
                        config.isSleep = true
                        config.sleepCount = 0
                        return
                    } else {
                        config.isSleep = false
                        config.sleepCount = sleepFlag + 1
                    }
                }

                // Floor steps alternate. After a walk, a random idle action plays with CRY and
                // SLEEP filtered. After anything else the pet walks. A random JUMP or WALK from
                // idleActions becomes a move in playNextAction.
                if (lastMove == PetAction.WALK) {
                    val nextAction = idleActions.random()
                    playNextAction(
                        repo,
                        config,
                        nextAction,
                        filterList = listOf(PetAction.CRY, PetAction.SLEEP)
                    )
                } else {
                    playNextAction(repo, config, PetAction.WALK)
                }
            }

            // On a wall, a finished climb is followed by a random CLIMB, JUMP or ABSORB. Any other
            // previous move starts a new climb move.
            1, 2 -> {
                if (lastMove == PetAction.CLIMB) {
                    playNextAction(
                        repo,
                        config,
                        climbActions.random()
                    )
                } else playNextAction(repo, config, PetAction.CLIMB, right)
            }

            // While the pet is dragged or falling, every idle step keeps moving it down.
            4 -> {
                moveTo(repo, config, Direction.DOWN)
            }
        }
    }

    /** 播放下一个动作；跳跃、行走、攀爬转为移动。 */
    fun playNextAction(
        repo: PetRepository,
        config: PetConfig,
        nextAction: PetAction,
        right: Boolean = false,
        filterList: List<PetAction> = emptyList()
    ) {
        // Nothing is scheduled while the pet is moving (lastSide 4), so this step cannot start a
        // second concurrent move.
        if (config.lastSide == 4) {
            return
        }
        when (nextAction) {
            // A jump picks left or right at random and starts at once.
            PetAction.JUMP -> moveTo(repo, config, listOf(Direction.LEFT, Direction.RIGHT).random())
            PetAction.WALK -> {
                val direction = listOf(Direction.LEFT, Direction.RIGHT).random()
                // Walks wait a random 1000–5000 ms, inclusive. Climbs below wait 500–3000 ms and
                // pick up or down at random.
                val delay = (1000L..5000L).random()
                postMove(config, MoveType.WALK, direction, delay)
            }
            PetAction.CLIMB -> {
                val direction = listOf(Direction.UP, Direction.DOWN).random()
                val delay = (500L..3000L).random()
                postMove(config, MoveType.CLIMB, direction, delay)
            }
            else -> playAction(
                repo,
                config,
                nextAction,
                right,
                filterList
            )
        }
    }

    /** 对话框关闭后恢复动作。 */
    fun resumeIdle(repo: PetRepository, config: PetConfig) {
        // The dialog flag is cleared first so updateIdle is not blocked. A pet in motion keeps
        // falling, an absorbed pet re-absorbs on its side, and any other pet restarts idle from
        // DEFAULT.
        config.isShowDialog = false
        val side = config.lastSide
        if (side == 4) {
            moveTo(repo, config, Direction.DOWN)
        } else if (config.lastActionIsAbsorb) {
            playAbsorb(repo, config, side == 2)
        } else {
            updateIdle(repo, config, PetAction.DEFAULT)
        }
    }

    /**
     * Not a suspend function, so the DAO call runs on whatever thread calls this.
     */
    fun queryMemorialDays(): List<MemorialInfo> = PetDatabaseHolder.database.memorialDao().getAllList()

    suspend fun queryTodos(): List<TodoInfo> = PetDatabaseHolder.database.todoDao().getPendingItems()

    /** 是否需要喝水提醒：开关打开、番茄钟未显示、处于提醒时段且超过提醒间隔。 */
    fun shouldRemindDrinkWater(repo: PetRepository): Boolean {
        // 番茄在运行中则不进行喝水提醒
        if (!AppPrefs.isOpen() ||
            FloatWindowManager.getHelper("pet_pomodoro")?.config?.isShow == true ||
            FloatWindowManager.getHelper("pet_pomodoro_operation")?.config?.isShow == true
        ) {
            // Returns false when reminders are off or either pomodoro window is showing.
            return false
        }
        val nowTime = System.currentTimeMillis()
        // Saved start and end indexes select entries from the drink_time array, defaulting to
        // indexes 8 and 23. Each entry is trimmed and split on ':' into an hour and a minute.
        val drinkArray = App.getInstance().resources
            .getStringArray(com.renretro.beautify.collection.pets.R.array.drink_time)
        val sp = AppPrefs.prefs
        val startTime = drinkArray[sp.getInt("drink_water_start", 8)].trim().split(":")
        val endTime = drinkArray[sp.getInt("drink_water_end", 23)].trim().split(":")
        val sH = startTime[0].toInt()
        val sM = startTime[1].toInt()
        // Both bounds are built on today's date. With 08:00 and 23:00, a check at 07:59 fails, one
        // at 12:30 passes and one at 23:01 fails.
        val startCal = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, sH)
            set(Calendar.MINUTE, sM)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        if (nowTime < startCal.timeInMillis) return false
        val eH = endTime[0].toInt()
        val eM = endTime[1].toInt()
        val endCal = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, eH)
            set(Calendar.MINUTE, eM)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        if (nowTime > endCal.timeInMillis) return false
        // The stored interval is in minutes; 60 gives 3,600,000 ms. A last reminder at 10:00
        // allows the next one strictly after 11:00, and a missing last time (0) passes.
        val intervalMs = TimeUnit.MINUTES.toMillis(AppPrefs.interval())
        val lastTime = sp.getLong("last_remind_drink_water", 0L)
        return nowTime - lastTime > intervalMs
    }

    /**
     * 纪念日提醒判断：按时段（上午/下午/晚上）各每天提醒一次，
     * 需要提醒时记录本次时间并返回 true。
     */
    fun shouldShowMemorialDay(repo: PetRepository, memorialDays: List<MemorialInfo>): Boolean {
        // An empty list never triggers a reminder and writes nothing.
        if (memorialDays.isEmpty()) return false
        val nowTime = System.currentTimeMillis()
        // The hour picks one of three slots: 0–11, 12–17 or 18–23, each with its own timestamp. On
        // one day, reminders at 09:00 and 14:00 both pass, but a second one at 10:00 does not.
        val fmtHH = SimpleDateFormat("HH", Locale.CHINA).format(Date(nowTime))
        val hour = fmtHH.toInt()
        val key = when {
            hour in 0..11 -> "morning_day"
            hour in 12..17 -> "afternoon_day"
            else -> "eveningDay_day"
        }
        val lastTime = AppPrefs.prefs.getLong(key, 0L)
        // This check also writes the timestamp, so a true result already counts as the reminder
        // for that slot today.
        return if (!DateUtils2.INSTANCE.isSameDay(lastTime, nowTime)) {
            AppPrefs.prefs.edit().putLong(key, nowTime).apply()
            true
        } else false
    }

    /** 喝水提醒气泡。 */
    fun remindDrinkWater(repo: PetRepository, config: PetConfig, autoClose: Boolean = true) {
        // The bubble is shown only when the pet's window is visible.
        if (FloatWindowManager.getHelper(config.petId)?.config?.isShow != true) {
            return
        }
        release(repo, config)
        changeAppearance(repo, config, PetAction.DEFAULT)
        config.isShowDialog = true
        // Closing clears isShowDialog and launches remindDrinkCoroutine on the app scope.
        val onClose: () -> Unit = {
            config.isShowDialog = false
            App.getInstance().scope.launch { remindDrinkCoroutine(repo, config) }
        }
        FloatingWindowManager.resetPetStates(config)
        val builder = FloatingWindowManager.createDialogBuilder(FloatingWindowManager.WindowOperation.PET_REMIND_DRINK, config)
        // Outside touches do not cancel the bubble. It closes through onClose, which the binder,
        // both installed listeners and the optional auto-close coroutine receive.
        builder.config.canceledOnTouchOutside = false
        builder.bindPet(config.petId)
        builder.setLayout(R.layout.floating_pet_talking, DrinkTalkBinder(config, onClose))
        builder.setOnDismissListener(ReminderDismissListener(config))
        builder.show(null, null)
        MobclickAgent.onEvent(App.getInstance(), "dk_pet_sw")
        // onSingleTap reads clickListenerWhenShowDialog. onDrag runs touchListener once and then
        // clears it.
        config.clickListenerWhenShowDialog = RemindDrinkDismissAction(config, onClose)
        config.touchListener = RemindDrinkCallback(onClose)
        if (autoClose) {
            PetRepository.scope().launch { remindDrinkCoroutine2(onClose) }
        }
        // The reminder time is saved when the bubble opens, so the interval in
        // shouldRemindDrinkWater counts from display, not from closing.
        AppPrefs.prefs.edit().putLong(
            "last_remind_drink_water",
            System.currentTimeMillis()
        ).apply()
        DrinkReminder.scheduleReminder()
    }

    /** 纪念日提醒气泡。 */
    fun showCommemorateDays(repo: PetRepository, config: PetConfig, memorialDays: List<MemorialInfo>) {
        // This bubble has no visibility check and no auto-close. Closing goes straight back to
        // resumeIdle.
        release(repo, config)
        changeAppearance(repo, config, PetAction.DEFAULT)
        config.isShowDialog = true
        val onClose: () -> Unit = {
            config.isShowDialog = false
            resumeIdle(repo, config)
        }
        FloatingWindowManager.resetPetStates(config)
        val sb = SpannableStringBuilder()
        memorialDays.forEach {
            // Past days use the already string; today and future days use until_day. Both get the
            // title and the absolute offset, so an offset of -3 shows 3 with the already text.
            val text = App.getInstance().getString(
                if (DateUtils2.INSTANCE.getDayOffset(it.eventTime) < 0)
                    com.renretro.beautify.collection.pets.R.string.already
                else
                    com.renretro.beautify.collection.pets.R.string.until_day,
                it.title,
                kotlin.math.abs(DateUtils2.INSTANCE.getDayOffset(it.eventTime))
            )
            FloatingWindowManager.appendBulletLine(sb, text)
        }
        // Drops the final character left after the last appended line. The same trim follows each
        // bubble's text below.
        sb.delete(sb.length - 1, sb.length)
        val builder = FloatingWindowManager.createDialogBuilder(FloatingWindowManager.WindowOperation.PET_COMMEMORATE_DAY, config)
        builder.config.canceledOnTouchOutside = false
        builder.bindPet(config.petId)
        builder.setLayout(R.layout.floating_pet_todo_list, TodoListBinder(sb, config, onClose))
        builder.setOnDismissListener(ReminderDismissListener(config))
        builder.show(null, null)
        MobclickAgent.onEvent(App.getInstance(), "commemorate_dialog_sh")
        // A tap on the pet while this dialog is open closes it through MemorialDayClickListener.
        config.clickListenerWhenShowDialog = MemorialDayClickListener(config, onClose)
        config.touchListener = CommemorateDayClick(onClose)
    }

    /** 心情记录提醒气泡，显示今天的日期与星期。 */
    fun showFeelReminder(repo: PetRepository, config: PetConfig, autoClose: Boolean) {
        val wrapper = FloatWindowManager.getHelper(config.petId)
        // Only shown when the pet's window is visible.
        if (wrapper?.config?.isShow != true) {
            return
        }
        release(
            repo,
            config
        )
        changeAppearance(repo, config, PetAction.DEFAULT)
        config.isShowDialog = true
        val onClose: () -> Unit = {
            config.isShowDialog = false
            App.getInstance().scope.launch { showFeelRemindDialog(repo, config) }
        }
        FloatingWindowManager.resetPetStates(config)
        val sb = SpannableStringBuilder()
        val calendar = Calendar.getInstance()
        calendar.time = Date(System.currentTimeMillis())
        val year = calendar.get(Calendar.YEAR)
        // Calendar months are zero-based, so 1 is added for display.
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val format = App.getInstance().getString(R.string.today_date)
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), and subtracting 1 gives 0–6. Wednesday
        // is 4, which becomes 3 and selects wednesdays.
        val week = when ((calendar.get(Calendar.DAY_OF_WEEK) - 1).let { if (it < 0) 0 else it }) {
            0 -> App.getInstance().getString(R.string.sundays)
            1 -> App.getInstance().getString(R.string.mondays)
            2 -> App.getInstance().getString(R.string.tuesdays)
            3 -> App.getInstance().getString(R.string.wednesdays)
            4 -> App.getInstance().getString(R.string.thursdays)
            5 -> App.getInstance().getString(R.string.fridays)
            6 -> App.getInstance().getString(R.string.saturdays)
            else -> App.getInstance().getString(R.string.mondays)
        }
        // Month and day are zero-padded to two digits, so 3 becomes "03". They are passed as
        // strings after the weekday and year into the today_date format.
        FloatingWindowManager.appendLine(
            sb,
            String.format(
                format,
                week,
                year.toString(),
                (if (month < 10) "0$month" else month.toString()),
                (if (day < 10) "0$day" else day.toString())
            )
        )
        FloatingWindowManager.appendLine(sb, App.getInstance().getString(R.string.click_record_feeling))
        sb.delete(sb.length - 1, sb.length)
        val builder = FloatingWindowManager.createDialogBuilder(FloatingWindowManager.WindowOperation.PET_FEEL_REMINDER, config)
        builder.config.canceledOnTouchOutside = false
        builder.bindPet(config.petId)
        builder.setLayout(R.layout.floating_pet_todo_list, TodoListBinder(sb, config, onClose))
        builder.setOnDismissListener(ReminderDismissListener(config))
        builder.show(null, null)
        config.clickListenerWhenShowDialog = ResetFeelReminderAction(config, onClose)
        config.touchListener = PetFeelReminderCallback(onClose)
        if (autoClose) {
            PetRepository.scope().launch { FeelRemindDelayCoroutine(onClose).run() }
        }
        // Any Throwable from the analytics call is caught and ignored, so the timestamp below is
        // still written.
        try {
            MobclickAgent.onEvent(App.getInstance(), "sw_feel_record_dialog")
        } catch (e: Throwable) {
        }
        // The display time is stored under screen_on in FeelStore's prefs.
        FeelStore.prefs.edit().putLong("screen_on", System.currentTimeMillis()).apply()
    }

    /** 习惯打卡提醒气泡，关闭后依次检查喝水提醒与心情提醒。 */
    fun showHabitReminder(repo: PetRepository, config: PetConfig, habits: List<PunchItem>, autoClose: Boolean) {
        release(repo, config)
        changeAppearance(repo, config, PetAction.DEFAULT)
        config.isShowDialog = true
        val onClose: () -> Unit = {
            config.isShowDialog = false
            if (autoClose && shouldRemindDrinkWater(repo)) {
                remindDrinkWater(repo, config)
            } else if (ColorParser.shouldShowFeelingPrompt()) {
                showFeelReminder(repo, config, true)
            } else {
                App.getInstance().scope.launch { TodoListCoroutine(repo, config) }
            }
        }
        FloatingWindowManager.resetPetStates(config)
        val sb = SpannableStringBuilder()
        for (habit in habits) {
            FloatingWindowManager.appendBulletLine(sb, habit.habit.name)
        }
        // Habit names are listed as bullets, followed by one line that joins should_punch and
        // once_punch with a newline.
        FloatingWindowManager.appendLine(
            sb,
            App.getInstance().getString(R.string.should_punch) + "\n" +
                App.getInstance().getString(R.string.once_punch)
        )
        sb.delete(sb.length - 1, sb.length)
        val builder = FloatingWindowManager.createDialogBuilder(FloatingWindowManager.WindowOperation.PET_HABIT_REMINDER, config)
        builder.config.canceledOnTouchOutside = false
        builder.bindPet(config.petId)
        builder.setLayout(R.layout.floating_pet_todo_list, TodoListBinder(sb, config, onClose))
        builder.setOnDismissListener(ReminderDismissListener(config))
        builder.show(null, null)
        // 记录今天已提醒过的习惯
        for (habit in habits) {
            // Each habit's key is set to today's date once the bubble is shown.
            JsonStore.getPrefs().edit().putString(habit.key, DateUtils2.currentDate).apply()
        }
        MobclickAgent.onEvent(App.getInstance(), "sh_habit_remind_dialog")
        config.clickListenerWhenShowDialog = HabitReminderClickListener(config, onClose)
        config.touchListener = HabitReminderAction(onClose)
        if (autoClose) {
            // Auto-close hands onClose to HabitReminderCoroutine, which gets the same close path
            // as a tap.
            PetRepository.scope().launch { HabitReminderCoroutine(onClose) }
        }
    }

    /** 桌宠可见时显示状态对话框。 */
    fun showPetDialog(repo: PetRepository, petId: String, isTapEvent: Boolean = false) {
        val wrapper = FloatWindowManager.getHelper(petId)
        // Returns early unless the pet's window is visible. The config is fetched only after this
        // check.
        if (wrapper?.config?.isShow != true) {
            return
        }
        val config = repo.getPetConfig(petId)
        release(repo, config)
        changeAppearance(repo, config, PetAction.DEFAULT)
        config.isShowDialog = true
        // Closing the status dialog clears the flag and resumes idle.
        FloatingWindowManager.showPomodoro(config, isTapEvent) {
            config.isShowDialog = false
            resumeIdle(repo, config)
        }
    }

    /** 待办提醒气泡，按重复类型分组显示。 */
    fun showTodoList(repo: PetRepository, config: PetConfig, todos: List<TodoInfo>, autoClose: Boolean) {
        release(repo, config)
        changeAppearance(repo, config, PetAction.DEFAULT)
        config.isShowDialog = true
        val onClose: () -> Unit = {
            config.isShowDialog = false
            val habits = DateUtils2.getTodayPunchItems()
            if (habits.isNotEmpty()) {
                showHabitReminder(repo, config, habits, true)
            } else if (autoClose && shouldRemindDrinkWater(repo)) {
                remindDrinkWater(repo, config)
            } else if (ColorParser.shouldShowFeelingPrompt()) {
                showFeelReminder(repo, config, true)
            } else {
                App.getInstance().scope.launch { TodoListCoroutine(repo, config) }
            }
        }
        FloatingWindowManager.resetPetStates(config)
        val sb = SpannableStringBuilder()
        var showOnce = true
        var showDaily = true
        var showWeekly = true
        var showMonthly = true
        for (todo in todos) {
            if (showOnce && todo.repeatMode == 0) {
                FloatingWindowManager.appendBoldLine(sb, App.getInstance().getText(R.string.thing_to_do))
                showOnce = false
            } else if (showDaily && todo.repeatMode == 1) {
                FloatingWindowManager.appendBoldLine(sb, App.getInstance().getText(R.string.repeat_daily))
                showDaily = false
            } else if (showWeekly && todo.repeatMode == 2) {
                FloatingWindowManager.appendBoldLine(sb, App.getInstance().getText(R.string.repeat_weekly))
                showWeekly = false
            } else if (showMonthly && todo.repeatMode == 4) {
                FloatingWindowManager.appendBoldLine(sb, App.getInstance().getText(R.string.repeat_monthly))
                showMonthly = false
            }
            FloatingWindowManager.appendBulletLine(sb, todo.title)
        }
        sb.delete(sb.length - 1, sb.length)
        val builder = FloatingWindowManager.createDialogBuilder(FloatingWindowManager.WindowOperation.PET_TODO, config)
        builder.config.canceledOnTouchOutside = false
        builder.bindPet(config.petId)
        builder.setLayout(R.layout.floating_pet_todo_list, TodoListBinder(sb, config, onClose))
        builder.setOnDismissListener(ReminderDismissListener(config))
        builder.show(null, null)
        MobclickAgent.onEvent(App.getInstance(), "to_pet_sw")
        config.clickListenerWhenShowDialog = TodoListClickListener(config, onClose)
        // A touch on the pet while this list is open runs StartPetTodoAction once, then onDrag
        // clears it.
        config.touchListener = StartPetTodoAction(config, onClose)
        if (autoClose) {
            PetRepository.scope().launch { ToDoListDelay(config, onClose).run() }
        }
    }

    /** 停止当前的移动动画并取消正在进行的动作任务。 */
    fun release(repo: PetRepository, config: PetConfig) {
        val petId = config.petId
        if (config.showInActivity) {
            // Both branches cancel the helper's animator. A missing helper or animator is skipped.
            FloatWindowManager.getHelper(petId)?.animator?.cancelAnimation()
        } else {
            FloatWindowManager.getHelper(petId)?.animator?.cancelAnimation()
        }
        // The queued move is cancelled and cleared, so it cannot start after release. A second
        // call with nothing pending only repeats the animator cancel.
        config.nextMove?.cancel()
        config.nextMove = null
    }
}
