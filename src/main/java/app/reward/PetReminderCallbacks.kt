package app.reward

import android.graphics.Color
import android.view.View
import android.widget.TextView
import app.dorneren.async.FloatWindow
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import kotlinx.coroutines.launch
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

/** A tap on the pet while the habit reminder shows closes the reminder. */
class HabitReminderClickListener(private val config: PetConfig, private val onClose: () -> Unit) : () -> Unit {
    override fun invoke() {
        config.clickListenerWhenShowDialog = null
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
            window.animator.playMoveAnimation(delay, view, moveType, direction, window.position()) { window.moveTo(it.x, it.y) }
        }
    }
}

/**
 * Runs when an action that plays once has shown its last frame: the caller's end callback, or
 * without one the pet goes back to idle.
 */
class ActionEndCallback(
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
