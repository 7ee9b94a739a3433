package app.dorneren.async

class FetchHabitListTask {
    suspend fun fetchHabitList() {
        val response = RetrofitHolder.petApi().getHabit()
        // On any non-200 response nothing is saved.
        if (response.code() == 200) {
            val workList = CollectionUtils2.copy(response.data())
            WorkInfoHelper.save(workList = workList)
        }
    }
}
