package app.dorneren.async

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.dorneren.async.PetManager
import app.dorneren.async.PetModel
import app.dorneren.async.PetWindowManager

object PetOnClickContinuation {

    suspend fun run(context: PetManager, petModel: PetModel) {
        val todayTodos = withContext(Dispatchers.IO) {
            TodosFetchContinuation.fetch()
        }

        if (todayTodos.isNotEmpty()) {
            PetWindowManager.showTodos(context, petModel, todayTodos, false)
        } else {
            PetWindowManager.showNoTodos(context, petModel)
        }
    }

    object TodosFetchContinuation {
        suspend fun fetch(): List<*> {
            return PetWindowManager.loadTodos()
        }
    }
}
