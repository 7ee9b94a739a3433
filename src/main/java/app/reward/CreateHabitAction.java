/*
 * Zero-argument callback that, when invoked, starts a coroutine in the habit view model's scope to
 * run the launch block for the dialog's habit. The view model is read from the adapter and the
 * habit bean from the dialog at invoke time, not at construction, so the values current at that
 * moment are used.
 */
package app.reward;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.ViewModelKt;

import com.renretro.dorneren.page.function.habit.my.MyHabitViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;

public final class CreateHabitAction extends Lambda implements Function0 {
    public final HabitPunchAdapter viewModel;
    public final SureHabitDialog habit;

    @Override
    public Object invoke() {
        MyHabitViewModel habitViewModel = viewModel.habitViewModel;
        HabitBean habitBean = habit.habitBean;
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(habitViewModel);
        CoroutineExceptionHandler.Key key = CoroutineExceptionHandler.Key.INSTANCE;
        // Fire-and-forget launch: the returned Job is dropped, errors go to the handler built from
        // the standard handler key, and DEFAULT start schedules the block at once.
        BuildersKt.launch(viewModelScope, new HabitExceptionHandler(key), CoroutineStart.DEFAULT,
                new HabitLaunchBlock(habitBean, habitViewModel, null));
        // Returns Unit because this implements a Kotlin function type.
        return Unit.INSTANCE;
    }

    public CreateHabitAction(
            HabitPunchAdapter viewModel, SureHabitDialog habit) {
        // Arity 0 matches Function0.
        super(0);
        this.viewModel = viewModel;
        this.habit = habit;
    }
}
