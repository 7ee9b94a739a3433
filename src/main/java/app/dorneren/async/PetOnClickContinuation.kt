package app.dorneren.async

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.reward.PetActions
import app.reward.PetConfig
import app.reward.PetRepository
import app.reward.TodoInfo

object PetOnClickContinuation {

    suspend fun run(context: PetRepository, petModel: PetConfig) {
        // withContext suspends until the query returns, so the branch below sees the finished
        // list.
        val todayTodos = withContext(Dispatchers.IO) {
            TodosFetchContinuation.fetch()
        }

        if (todayTodos.isNotEmpty()) {
            PetActions.showTodoList(context, petModel, todayTodos, false)
        } else {
            PetActions.onSingleClick(context, petModel)
        }
    }

    object TodosFetchContinuation {
        suspend fun fetch(): List<TodoInfo> {
            return PetActions.queryTodos()
        }
    }
}
