/*
 * Reacts to pomodoro timer events through the floating windows. update writes each display string
 * into timerView. pause dismisses the pomodoro window, drops the "pet" display entry and shows the
 * pomodoro window again for the same config. stop dismisses both pomodoro windows, clears the
 * config's drag and touch listeners, shows the pet again and only then runs onFinished.
 */
package app.reward;

import pet.FloatingWindowManager;
import android.widget.TextView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PomodoroTimerCallback implements PetServiceManager.PomodoroListener {

    public final PetConfig pomodoroService;
    public final Function0<Unit> onFinished;
    public final TextView timerView;

    public PomodoroTimerCallback(PetConfig petConfig, Function0<Unit> noArgFunction, TextView textView) {
        this.pomodoroService = petConfig;
        this.onFinished = noArgFunction;
        this.timerView = textView;
    }

    @Override
    public void pause() {
        FloatingWindowManager floatingWindowManager = FloatingWindowManager.INSTANCE;
        FloatingWindowManager.WindowOperation windowOperation = FloatingWindowManager.WindowOperation.PET_POMODORO;
        floatingWindowManager.dismissType(windowOperation);
        PetServiceManager.INSTANCE.getDisplays().remove("pet");
        floatingWindowManager.showPomodoro(this.pomodoroService, true, this.onFinished);
    }

    @Override
    public void stop() {
        FloatingWindowManager floatingWindowManager = FloatingWindowManager.INSTANCE;
        floatingWindowManager.dismissType(FloatingWindowManager.WindowOperation.PET_POMODORO_OPERATION);
        floatingWindowManager.dismissType(FloatingWindowManager.WindowOperation.PET_POMODORO);
        PetConfig petConfig = this.pomodoroService;
        petConfig.setDragListener(null);
        petConfig.setTouchListener(null);
        PetRepository.INSTANCE.showPet(petConfig, true);
        this.onFinished.invoke();
    }

    @Override
    public void update(String str) {
        Intrinsics.checkNotNullParameter(str, "display");
        this.timerView.setText(str);
    }
}
