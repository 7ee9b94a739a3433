/*
 * Stores the current pomodoro record through tomatoDao, then posts it as JSON via saveFocus on the
 * IO dispatcher, and afterwards clears PomodoroRecord.current.
 */
package app.dorneren.async

import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class InsertTomatoTask {

    suspend fun insertTomato() {
        withContext(Dispatchers.IO) {
            val pomodoroDao = PetDatabaseHolder.database.tomatoDao()
            // Throws NullPointerException when no current record is set, before anything is stored
            // or sent.
            pomodoroDao.insert(PomodoroRecord.current!!)
            val json = Gson().toJson(PomodoroRecord.current)
            val requestBody = json.toRequestBody("application/json".toMediaType())
            RetrofitHolder.petApi().saveFocus(requestBody)
        }
        // Reached only if the IO block returns normally; an exception there leaves current set.
        PomodoroRecord.current = null
    }

}
