/*
 * Suspends until TasksActivity is resumed, then shows the toast of toastType.
 */
package app.reward

import androidx.lifecycle.withResumed
import com.renretro.dorneren.page.main.pets.tasks.TasksActivity

suspend fun TasksActivity.showToastWhenResumed(toastType: Int) {

    lifecycle.withResumed {
        showToast(toastType)
    }
}
