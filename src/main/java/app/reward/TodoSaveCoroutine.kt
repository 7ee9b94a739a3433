package app.reward

import app.dorneren.async.NewTodoTaskDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun NewTodoTaskDialog.saveTodo(
        taskName: String,
        repeatMode: Int
    ) {
        withContext(Dispatchers.IO) {
            // Read once on the IO thread, so the insert/update choice rests on the value at that
            // moment.
            val taskInfo = taskInfo.value
            if (taskInfo == null) {
                AppDatabase.todoDao().insert(
                    TodoInfo(
                        title = taskName,
                        repeatMode = repeatMode
                    ),
                    pending = PendingTodo()
                )
                reportNoviceTaskCompletedIfNeed("bg_task_010")
            } else {
                AppDatabase.todoDao()
                    .update(
                        taskInfo.copy(
                            title = taskName,
                            modifyTime = System.currentTimeMillis(),
                            repeatMode = repeatMode
                        )
                    )
            }
        }
        // Runs after the database work finishes; state-loss allowed because the dialog may already
        // be past saving its state.
        dismissAllowingStateLoss()
    }
