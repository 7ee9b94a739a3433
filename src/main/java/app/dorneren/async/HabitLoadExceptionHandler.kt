package app.dorneren.async

import app.reward.JsonStore
import com.renretro.dorneren.page.function.habit.my.MyHabitViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Catches a failed habit load (no network, bad answer) and shows the locally stored habits for
 * today instead, so the page is not left empty.
 */
class HabitLoadExceptionHandler(
    key: CoroutineContext.Key<CoroutineExceptionHandler>,
    private val viewModel: MyHabitViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyHabitViewModel.initDate(viewModel, JsonStore.INSTANCE.habits)
    }
}
