package app.dorneren.async

import app.dorneren.async.NewTodoTaskDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun NewTodoTaskDialog.saveTodoCoroutine(finalTaskName: String, finalTaskType: Int) = withContext(Dispatchers.IO) {
    // An existing item is updated with a fresh timestamp. Otherwise a new item is inserted with a
    // default sync config, and the start stat is recorded.
    todoItem.value?.apply {
        db.todoDao().update(copy(
            taskName = finalTaskName,
            timeMs = System.currentTimeMillis(),
            taskType = finalTaskType
        ))
    } ?: run {
        db.todoDao().insert(
            item = TodoItem(
                taskName = finalTaskName,
                taskType = finalTaskType
            ),
            config = TodoSyncConfig()
        )

        statTODOTasksStart("bg_task_010")
    }
}.also {
    // Runs after the save completes, back on the caller's context.
    dismissAllowingStateLoss()
}
