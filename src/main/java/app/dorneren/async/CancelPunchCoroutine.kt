/*
 * Cancels a habit's punch by posting the whole habit as JSON to the save-habit endpoint on the IO
 * dispatcher. On HTTP 200 it shows a toast and refreshes the caller's habit list; any other code
 * shows a network-error toast.
 */
package app.dorneren.async

import app.reward.Habit

import com.renretro.dorneren.App
import com.renretro.dorneren.page.function.habit.my.MyHabitViewModel
import com.renretro.beautify.collection.pets.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 取消打卡：提交习惯后，返回码为 200 时提示并刷新列表，否则提示网络错误。
 */
suspend fun cancelPunchCoroutine(
    cancelHabits: MyHabitViewModel,
    selectedHabit: List < Habit >,
    getItem: Habit
) {
    // 取消打卡,以json格式提交
    val habitsResponse = withContext(Dispatchers.IO) {
        // Exceptions from this call are not caught here, so they reach the caller of this suspend
        // function.
        RetrofitHolder.api().saveHabit(
            cancelHabits.getGson().toJson(getItem).toString()
                .toRequestBody("application/json".toMediaTypeOrNull())
        )
    }
    // Only exactly 200 counts as success; any other 2xx code takes the error branch.
    if (habitsResponse.code() == 200) {
        App.getInstance().showToast(R.string.have_cancel_punch)
        // Resets with the list the caller passed in, not with data from the response.
        cancelHabits.resetHabits(selectedHabit)
    } else {
        App.getInstance().showToast(R.string.net_error)
    }
}
