/*
 * Opens the memorial record screen when the database holds any memorial, or the edit screen when
 * it holds none. The query and the startActivity call both run on the IO dispatcher.
 */
package app.reward

import android.content.Intent
import app.dorneren.async.PetDatabaseHolder
import com.renretro.dorneren.page.function.memorial.EditMemorialDayActivity
import com.renretro.dorneren.page.function.memorial.MemorialRecordActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend inline fun FunctionsFragment.onMemorialClick() {
    withContext(Dispatchers.IO) {
        if (PetDatabaseHolder.database.memorialDao().getAllList().isNotEmpty()) {
            // If the fragment is detached, activity is null, and the safe call skips both the
            // intent and the launch.
            activity?.startActivity(
                Intent(
                    requireActivity(),
                    MemorialRecordActivity::class.java
                )
            )
        } else activity?.startActivity(
            Intent(
                requireActivity(),
                EditMemorialDayActivity::class.java
            )
        )
    }
}
