package app.reward

import app.dorneren.async.NewTodoTaskDialog
import app.dorneren.async.PetDatabaseHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun NewTodoTaskDialog.saveTodo(
        taskName: String,
        repeatMode: Int
    ) {
        withContext(Dispatchers.IO) {
            val taskInfo = todoItem.value as TodoInfo?
            if (taskInfo == null) {
                PetDatabaseHolder.database.todoDao().insert(
                    // Mask 4: the creation time is now.
                    TodoInfo(taskName, repeatMode, 0L, 4),
                    PendingTodo()
                )
                // Novice-task progress is reported only for newly created tasks.
                reportNoviceTaskCompletedIfNeed("bg_task_010")
            } else {
                PetDatabaseHolder.database.todoDao()
                    .update(
                        // Mask 0x25 keeps id, createTime and deleted from the original.
                        TodoInfo.copy(
                            taskInfo, 0L, taskName, 0L, System.currentTimeMillis(), repeatMode, 0, 0x25
                        )
                    )
            }
        }
        // Runs after withContext returns, back on the caller's dispatcher; an exception from the
        // database skips it.
        dismissAllowingStateLoss()
    }
