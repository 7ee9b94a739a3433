/*
 * Loads the task list and the beginner task list on the IO dispatcher in viewModelScope. Each
 * result is published to its own LiveData as a LoadState. A success posts state 2 with the
 * results, while an unsuccessful response or any exception posts state 3 with null data and -1.
 */
package app.reward

import app.dorneren.async.LoadState

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TasksViewModel : ViewModel() {

    /**
     * Each LiveData holds a default LoadState until a load posts. postValue is used because the
     * loads run off the main thread.
     */
    val taskListLiveData = MutableLiveData<LoadState<List<TaskItem>>>(LoadState())
    val noviceTaskListLiveData = MutableLiveData<LoadState<List<TaskItem>>>(LoadState())

    fun loadNoviceTaskList() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val nc = ApiHolder.instance.api.getBeginnerTaskList()
                if (nc.isSuccess()) {
                    noviceTaskListLiveData.postValue(LoadState(2, nc.results))
                } else {
                    noviceTaskListLiveData.postValue(LoadState(3, null, -1))
                }
            } catch (e: Exception) {
                noviceTaskListLiveData.postValue(LoadState(3, null, -1))
            }
        }
    }

    fun loadTaskList() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val nc = ApiHolder.instance.api.getTaskList()
                if (nc.isSuccess()) {
                    taskListLiveData.postValue(LoadState(2, nc.results))
                } else {
                    taskListLiveData.postValue(LoadState(3, null, -1))
                }
            } catch (e: Exception) {
                taskListLiveData.postValue(LoadState(3, null, -1))
            }
        }
    }

}
