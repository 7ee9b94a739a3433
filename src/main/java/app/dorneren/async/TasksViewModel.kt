/*
 * Holds two task lists as observable load states and fetches each from the network on demand. Each
 * loader runs on the IO dispatcher inside the view model's scope, so it is cancelled when the view
 * model is cleared. It posts one load state carrying the data on success. It posts another load
 * state with null data and -1 when the response is unsuccessful or the call throws.
 */
package app.dorneren.async

import app.reward.TaskItem
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TasksViewModel : ViewModel() {

    /**
     * Both lists start with a default load state until a loader posts a result.
     */
    val taskList = MutableLiveData(LoadState<List<TaskItem>>())
    val noviceTaskList = MutableLiveData(LoadState<List<TaskItem>>())

    fun loadNoviceTaskList() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = RetrofitHolder.api.getBeginnerTaskList()
                if (response.isSuccess()) {
                    // postValue is required here because setValue may only be called on the main
                    // thread. Observers receive the value on the main thread later.
                    noviceTaskList.postValue(LoadState(2, response.data))
                } else {
                    noviceTaskList.postValue(LoadState<List<TaskItem>>(3, null, -1))
                }
            } catch (e: Exception) {
                noviceTaskList.postValue(LoadState<List<TaskItem>>(3, null, -1))
            }
        }
    }

    fun loadTaskList() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = RetrofitHolder.api.getTaskList()
                if (response.isSuccess()) {
                    taskList.postValue(LoadState(2, response.data))
                } else {
                    taskList.postValue(LoadState<List<TaskItem>>(3, null, -1))
                }
            } catch (e: Exception) {
                taskList.postValue(LoadState<List<TaskItem>>(3, null, -1))
            }
        }
    }
}
