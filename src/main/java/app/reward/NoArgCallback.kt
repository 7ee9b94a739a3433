package app.reward

import android.content.Intent
import com.renretro.dorneren.App
import com.renretro.dorneren.MainActivity

/**
 * Runs when the pet menu has folded up after its home button: the menu window closes, [finish]
 * runs, and the app's main screen opens.
 */
class NoArgCallback(private val finish: () -> Unit) : () -> Unit {
    override fun invoke() {
        PetMenuAction(finish).invoke()
        val intent = Intent(App.getInstance(), MainActivity::class.java)
        // Started from the application context, so the screen needs a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        App.getInstance().startActivity(intent)
    }
}
