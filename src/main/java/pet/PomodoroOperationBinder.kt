package pet

import android.view.View
import app.dorneren.async.PetMenuClickListener
import app.dorneren.async.PetOperationClickListener
import app.reward.PetConfig
import com.renretro.beautify.collection.pets.R

/**
 * Binds the pomodoro operation dialog: continue shows the pomodoro again as it stands, a break
 * pauses the work, stop ends the pomodoro. A tap beside the buttons closes the dialog and the
 * pomodoro stays as it is.
 */
class PomodoroOperationBinder(private val config: PetConfig, private val finish: () -> Unit) : (View) -> Unit {
    override fun invoke(view: View) {
        view.findViewById<View>(R.id.pomodoro_continue)!!.setOnClickListener(PetOperationClickListener(config, finish, 0))
        view.findViewById<View>(R.id.pomodoro_pause)!!.setOnClickListener(PetOperationClickListener(config, finish, 1))
        view.findViewById<View>(R.id.pomodoro_stop)!!.setOnClickListener(PetMenuClickListener(config, finish, 1))
        view.setOnClickListener {
            FloatingWindowManager.dismissType(FloatingWindowManager.WindowOperation.PET_POMODORO_OPERATION)
        }
    }
}
