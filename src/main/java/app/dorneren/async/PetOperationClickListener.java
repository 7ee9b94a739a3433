/*
 * Click listener that dismisses and then reshows the pomodoro floating window for a pet config,
 * with the paused state chosen by mode. Mode 0 keeps PetServiceManager's current paused flag.
 * Every other mode logs a ck_pause event tagged tmo_source=tmo_pet and forces paused to true. Both
 * paths pass finish on to showPomodoro.
 */
package app.dorneren.async;

import app.reward.PetConfig;
import app.reward.PetServiceManager;
import pet.FloatingWindowManager;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.renretro.dorneren.App;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class PetOperationClickListener implements View.OnClickListener {
    public final PetConfig petConfig;
    public final Function0 finish;
    public final int mode;

    /**
     * mode selects the branch in onClick; only 0 is special, and any other value takes the pause
     * path.
     */
    public PetOperationClickListener(PetConfig petConfig, Function0 finish,
                                     int mode) {
        this.mode = mode;
        this.petConfig = petConfig;
        this.finish = finish;
    }

    @Override
    public final void onClick(View view) {
        // Both branches close the pomodoro operation before showing the pomodoro again.
        FloatingWindowManager.WindowOperation operation = FloatingWindowManager.WindowOperation.PET_POMODORO_OPERATION;

        switch(mode) {
            case 0:
                PetConfig petConfig = this.petConfig;
                Function0 finish = this.finish;
                Intrinsics.checkNotNullParameter(petConfig, "$petConfig");
                Intrinsics.checkNotNullParameter(finish, "$finish");
                FloatingWindowManager petOperations = FloatingWindowManager.INSTANCE;
                petOperations.dismissType(operation);
                PetServiceManager timer = PetServiceManager.INSTANCE;
                // The paused state is read at click time, not when the listener was built.
                petOperations.showPomodoro(petConfig, timer.getPaused(), finish);
                break;
            default:
                PetConfig config = this.petConfig;
                finish = this.finish;
                Intrinsics.checkNotNullParameter(config, "$petConfig");
                Intrinsics.checkNotNullParameter(finish, "$finish");
                // Only the non-zero path logs an event, and it logs it before the window is
                // dismissed.
                MobclickAgent.onEvent(App.getInstance(), "ck_pause",
                        MapsKt.mapOf(new Pair<>("tmo_source",
                                "tmo_pet")));
                petOperations = FloatingWindowManager.INSTANCE;
                petOperations.dismissType(operation);
                petOperations.showPomodoro(config, true, finish);
                break;
        }

    }


}
