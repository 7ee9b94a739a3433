package com.renretro.dorneren.page.function.tomato.history

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dorneren.async.PetDatabaseHolder
import app.dorneren.async.PomodoroRecord
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Pomodoro screens' state: the saved focus sessions the record calendar shows, and whether the
 * setting screen is waiting for a reward video.
 */
class TomatoViewModel(private val savedStateHandle: SavedStateHandle) : ViewModel() {
    @JvmField
    val records = MutableLiveData<List<PomodoroRecord>>()

    @JvmField
    val loading = MutableLiveData(false)

    /**
     * Reads every session from tomato_info on the IO dispatcher and posts them to [records].
     */
    suspend fun loadRecords() {
        records.value = withContext(Dispatchers.IO) { PetDatabaseHolder.database.tomatoDao().getAll() }
    }

    /**
     * Runs [loadRecords] in viewModelScope; a failed read is logged and leaves [records] as it was.
     */
    fun launchLoad(): Job = viewModelScope.launch(CoroutineExceptionHandler { _, e -> Log.e("TomatoViewModel", "load records", e) }) {
        loadRecords()
    }

    fun startLoading() {
        loading.value = true
    }

    fun stopLoading() {
        loading.value = false
    }
}
