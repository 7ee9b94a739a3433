package app.dorneren.async;

import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.renretro.dorneren.App;

public final class PetOperationClickListener implements View.OnClickListener {
    public final PetConfig petConfig;
    public final oi0 finish;
    public final int mode;

    public PetOperationClickListener(PetConfig petConfig, oi0 finish,
                                     int mode) {
        this.mode = mode;
        this.petConfig = petConfig;
        this.finish = finish;
    }

    @Override
    public final void onClick(View view) {
        // Both branches switch to the pomodoro operation before calling updatePomodoro.
        PetWindowManager.Operation operation = PetWindowManager.Operation.PET_POMODORO_OPERATION;

        // Mode 0 passes the timer's current paused state. Every other mode logs "ck_pause" and
        // forces paused to true.
        switch(mode) {
            case 0:
                PetConfig petConfig = this.petConfig;
                oi0 finish = this.finish;
                d50.j(petConfig, "$petConfig");
                d50.j(finish, "$finish");
                PetWindowManager petOperations = PetWindowManager.INSTANCE;
                petOperations.setOperation(operation);
                PomodoroTimer timer = PomodoroTimer.INSTANCE;
                petOperations.updatePomodoro(petConfig, PomodoroTimer.paused, finish);
                break;
            default:
                PetConfig config = this.petConfig;
                finish = this.finish;
                d50.j(config, "$petConfig");
                d50.j(finish, "$finish");
                MobclickAgent.onEvent(App.getAppContext(), "ck_pause",
                        em.y(new wg1<>("tmo_source",
                                "tmo_pet")));
                petOperations = PetWindowManager.INSTANCE;
                petOperations.setOperation(operation);
                petOperations.updatePomodoro(config, true, finish);
                break;
        }

    }


}
