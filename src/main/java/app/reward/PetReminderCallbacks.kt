package app.reward

import android.graphics.Color
import android.graphics.Point
import android.util.Size
import android.view.View
import android.widget.TextView
import app.dorneren.async.FloatWindow
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pet.FloatingWindowManager

/**
 * Runs when the menu opened after the pet's first landing closes: the pet goes back to what it
 * was doing.
 */
class LandGuideCallback(private val repo: PetRepository, private val config: PetConfig) : () -> Unit {
    override fun invoke() {
        PetActions.resumeIdle(repo, config)
    }
}

/** Runs when the menu opened by a long press on the pet closes. */
class LongPressGuideCallback(private val repo: PetRepository, private val config: PetConfig) : () -> Unit {
    override fun invoke() {
        PetActions.resumeIdle(repo, config)
    }
}

/** Fills the drink reminder bubble; a tap on the text closes it like a tap on the pet. */
class DrinkTalkBinder(private val config: PetConfig, private val onClose: () -> Unit) : (View) -> Unit {
    override fun invoke(view: View) {
        val talk = view.findViewById<View>(R.id.talk) as TextView
        talk.text = App.getInstance().getText(R.string.task_007)
        talk.setTextColor(Color.parseColor(config.getDialogStyle().color))
        talk.setOnClickListener { (config.clickListenerWhenShowDialog ?: onClose).invoke() }
    }
}

/**
 * A reminder bubble's window is gone: the pet's taps and drags no longer go to it.
 */
class ReminderDismissListener(private val config: PetConfig) : () -> Unit {
    override fun invoke() {
        config.clickListenerWhenShowDialog = null
        config.touchListener = null
    }
}

/** A tap on the pet while the memorial day bubble shows closes the bubble. */
class MemorialDayClickListener(private val config: PetConfig, private val onClose: () -> Unit) : () -> Unit {
    override fun invoke() {
        config.clickListenerWhenShowDialog = null
        FloatingWindowManager.dismissType(FloatingWindowManager.WindowOperation.PET_COMMEMORATE_DAY)
        onClose()
    }
}

/** A drag of the pet while the feel reminder shows closes the reminder. */
class FeelReminderTouchListener(private val onClose: () -> Unit) : () -> Unit {
    override fun invoke() {
        FloatingWindowManager.dismissType(FloatingWindowManager.WindowOperation.PET_FEEL_REMINDER)
        onClose()
    }
}

/** A tap on the pet while the habit reminder shows closes the reminder. */
class HabitReminderClickListener(private val config: PetConfig, private val onClose: () -> Unit) : () -> Unit {
    override fun invoke() {
        config.clickListenerWhenShowDialog = null
        FloatingWindowManager.dismissType(FloatingWindowManager.WindowOperation.PET_HABIT_REMINDER)
        onClose()
    }
}

/** A drag of the pet while the habit reminder shows closes the reminder. */
class HabitReminderTouchListener(private val onClose: () -> Unit) : () -> Unit {
    override fun invoke() {
        FloatingWindowManager.dismissType(FloatingWindowManager.WindowOperation.PET_HABIT_REMINDER)
        onClose()
    }
}

/**
 * A tap on the pet while the to-do list shows closes the list; the time is kept so the list is
 * not offered again on the next tap.
 */
class TodoListClickListener(private val config: PetConfig, private val onClose: () -> Unit) : () -> Unit {
    override fun invoke() {
        config.clickListenerWhenShowDialog = null
        config.lastTodoShowTime = android.os.SystemClock.uptimeMillis()
        FloatingWindowManager.dismissType(FloatingWindowManager.WindowOperation.PET_TODO)
        onClose()
    }
}

/**
 * A tap on the pet once the click interval has passed: the open to-dos show in a bubble, and
 * with none the tap counts as a plain click.
 */
class ClickTalkTask(private val repo: PetRepository, private val config: PetConfig) {
    suspend fun run() {
        config.lastTodoShowTime = android.os.SystemClock.uptimeMillis()
        val todos = withContext(Dispatchers.IO) { PetActions.queryTodos() }
        if (todos.isNotEmpty()) {
            PetActions.showTodoList(repo, config, todos, false)
        } else {
            PetActions.onSingleClick(repo, config)
        }
    }
}

/**
 * Starts a walk, climb or jump of the pet's window after [delay] ms. The wait is the pet's next
 * move job, so releasing the pet cancels a move that has not started.
 */
class WindowMoveTask(
    private val window: FloatWindow,
    private val delay: Long,
    private val view: View,
    private val moveType: MoveType,
    private val direction: Direction,
) : Runnable {
    override fun run() {
        val config = PetRepository.getPetConfig(window.config.floatTag ?: return)
        config.nextMove?.cancel()
        config.nextMove = PetRepository.scope().launch {
            kotlinx.coroutines.delay(delay)
            val params = window.layoutParams
            val position = if (params != null) Point(params.x, params.y) else Point(view.x.toInt(), view.y.toInt())
            window.animator.playMoveAnimation(delay, view, moveType, direction, position) { window.moveTo(it.x, it.y) }
        }
    }
}

/** Gives the pet's window its new size at the position the resize keeps it anchored to. */
class WindowResizeCallback(private val window: FloatWindow, private val size: Size) : (Point) -> Unit {
    override fun invoke(position: Point) {
        val content = window.view ?: return
        val params = window.layoutParams
        if (params != null) {
            params.width = size.width
            params.height = size.height
        } else {
            content.layoutParams = content.layoutParams.apply {
                width = size.width
                height = size.height
            }
        }
        window.moveTo(position.x, position.y)
    }
}

/**
 * Runs when an action that plays once has shown its last frame: the caller's end callback, or
 * without one the pet goes back to idle.
 */
class ActionCallback2(
    private val onFinish: (() -> Unit)?,
    private val config: PetConfig,
    private val action: PetAction,
) : () -> Unit {
    override fun invoke() {
        if (onFinish != null) {
            onFinish.invoke()
        } else {
            PetActions.updateIdle(PetRepository, config, action)
        }
    }
}
