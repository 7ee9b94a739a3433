package app.reward

import app.dorneren.async.TooMoreDialog
import com.renretro.dorneren.page.function.memorial.EditMemorialDayActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun EditMemorialDayActivity.checkMemorialDays(){

    val activity = this@checkMemorialDays

    // Saved memorial days are counted off the main thread; the dialog or save call that follows
    // runs back in the caller's context.
    val size = withContext(Dispatchers.IO){
        PetActions.queryMemorialDays().size
    }

    val maxCount = 2

    // With two or more saved memorial days a dialog is shown and the memorial is not saved.
    if (size >= maxCount) {
        (TooMoreDialog(1)).show(
            supportFragmentManager,
            "EditMemorialDayActivity"
        )
    } else {
        activity.saveMemorial()
    }

}
