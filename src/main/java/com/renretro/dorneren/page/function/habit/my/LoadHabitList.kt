package com.renretro.dorneren.page.function.habit.my

import app.reward.ApiHolder
import app.reward.JsonStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Gets the user's habits from the server (/habit/get) and shows them for today. Any other code
 * than 200 shows the local copy instead; an exception reaches the launching scope's handler.
 */
suspend fun MyHabitViewModel.loadHabitList() {
    val response = withContext(Dispatchers.IO) {
        ApiHolder.api().getHabit()
    }
    if (response.code == 200) {
        MyHabitViewModel.initDate(this, response.data)
    } else {
        MyHabitViewModel.initDate(this, JsonStore.INSTANCE.habits)
    }
}
