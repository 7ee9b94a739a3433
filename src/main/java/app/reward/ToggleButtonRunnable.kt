package app.reward

import android.view.View
import com.renretro.dorneren.pet.floatingaction.FloatingActionButton
import com.renretro.dorneren.pet.floatingaction.FloatingActionMenu

/**
 * One step of the menu's staggered toggle: a hidden button (and its label) is shown, a shown
 * one hidden.
 */
class ToggleButtonRunnable(
    private val menu: FloatingActionMenu,
    private val button: FloatingActionButton,
    private val animated: Boolean,
) : Runnable {
    override fun run() {
        if (!menu.isAttachedToWindow) return
        val label = button.label
        if (button.visibility == View.VISIBLE) {
            button.hide(button, animated)
            label?.hide(label, animated)
        } else {
            button.show(button, animated)
            label?.show(label, animated)
        }
    }
}
