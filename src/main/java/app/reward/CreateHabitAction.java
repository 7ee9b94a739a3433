package app.reward;

import androidx.lifecycle.ViewModelKt;

import com.renretro.dorneren.page.function.habit.my.MyHabitViewModel;

public final class CreateHabitAction extends ZeroArgLambda implements VoidCallback {
    public final HabitPunchAdapter viewModel;
    public final SureHabitDialog habit;

    @Override
    public Object invoke() {
        MyHabitViewModel habitViewModel = viewModel.habitViewModel;
        HabitBean habitBean = habit.habitBean;
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(habitViewModel);
        CoroutineExceptionHandler.Key key = CoroutineExceptionHandler.Key.INSTANCE;
        CoroutineBuilders.launchDefault(viewModelScope, new HabitExceptionHandler(key), 0,
                new HabitLaunchBlock(habitBean, habitViewModel, null), 2, null);
        return Unit.INSTANCE;
    }

    public CreateHabitAction(
            HabitPunchAdapter viewModel, SureHabitDialog habit) {
        super(0);
        this.viewModel = viewModel;
        this.habit = habit;
    }
}
