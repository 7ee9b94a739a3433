/*
 * Counts the saved memorial days on the IO dispatcher, then back on the caller's context shows
 * TooMoreDialog when two or more exist, or otherwise has the activity save the memorial.
 */
package app.dorneren.async

import app.reward.PetActions
import com.renretro.dorneren.page.function.memorial.EditMemorialDayActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MemorialDayLimitCheck(private val activity: EditMemorialDayActivity) {

    suspend operator fun invoke() {
        val count = count()
        if (count > 1) {
            val dialog = TooMoreDialog(1)
            dialog.show(activity.supportFragmentManager, "EditMemorialDayActivity")
        } else {
            activity.saveUpMemorial()
        }
    }

    suspend fun count(): Int = withContext(Dispatchers.IO) {
        PetActions.queryMemorialDays().size
    }
}
