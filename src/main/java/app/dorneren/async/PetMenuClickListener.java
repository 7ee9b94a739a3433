package app.dorneren.async;

import app.reward.PetConfig;
import app.reward.PetServiceManager;
import pet.FloatingWindowManager;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.renretro.dorneren.App;
import com.renretro.dorneren.page.function.todo.TodosActivity;

import java.util.HashMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class PetMenuClickListener implements View.OnClickListener {

    public final int action;

    public final PetConfig petConfig;

    public final Function0 finish;

    public PetMenuClickListener(PetConfig petConfig, Function0 finish, int action) {
        this.action = action;

        this.petConfig = petConfig;
        this.finish = finish;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                PetConfig petConfig = this.petConfig;
                Function0 finish = this.finish;
                // Both checks throw if the listener was built with a null config or callback, so
                // such a listener fails only when clicked.
                Intrinsics.checkNotNullParameter(petConfig, "$petConfig");
                Intrinsics.checkNotNullParameter(finish, "$finish");
                // The bundle is flattened into a map of strings with String.valueOf, the form the
                // analytics call takes.
                Bundle bundle = new Bundle();
                bundle.putString("ck_tomato_pet", "default");
                HashMap<String, String> params = new HashMap<>();
                for (String key : bundle.keySet()) {
                    params.put(key, String.valueOf(bundle.get(key)));
                }
                // Analytics failures are swallowed, so a logging error never stops the pomodoro
                // window from opening.
                try {
                    new HashMap<>().putAll(params);
                    MobclickAgent.onEvent(App.getInstance(), "click", params);
                } catch (Throwable ignored) {
                }
                FloatingWindowManager.INSTANCE.showPomodoro(petConfig, false, finish);
                return;
            case 1:
                PetConfig petConfig1 = this.petConfig;
                Function0 finish1 = this.finish;
                Intrinsics.checkNotNullParameter(petConfig1, "$petConfig");
                Intrinsics.checkNotNullParameter(finish1, "$finish");
                MobclickAgent.onEvent(App.getInstance(), "ck_stop", MapsKt.mapOf(new Pair<>("tmo_source", "tmo_pet")));
                FloatingWindowManager petTracker1 = FloatingWindowManager.INSTANCE;
                // Both windows and all services are stopped before the flag is set and finish
                // runs, so finish sees the pet already idle.
                petTracker1.dismissType(FloatingWindowManager.WindowOperation.PET_POMODORO_OPERATION);
                petTracker1.dismissType(FloatingWindowManager.WindowOperation.PET_POMODORO);
                PetServiceManager.INSTANCE.stopAll();
                PetManager.INSTANCE.setPetDialogFlag(petConfig1, true);
                finish1.invoke();
                return;
            default:
                PetConfig petConfig2 = this.petConfig;
                Function0 finish2 = this.finish;
                Intrinsics.checkNotNullParameter(petConfig2, "$petConfig");
                Intrinsics.checkNotNullParameter(finish2, "$finish");
                MobclickAgent.onEvent(App.getInstance(), "to_pet_ck");
                FloatingWindowManager petTracker2 = FloatingWindowManager.INSTANCE;
                // uptimeMillis counts from boot and excludes deep sleep, so any comparison against
                // this stored time must use the same clock.
                petConfig2.setLastTodoShowTime(SystemClock.uptimeMillis());
                petTracker2.dismissType(FloatingWindowManager.WindowOperation.PET_TODO);
                finish2.invoke();
                // Launched from the application context rather than an activity, after finish has
                // already run.
                Application appContext = App.getInstance();
                Intent intent = new Intent(App.getInstance(), TodosActivity.class);
                intent.putExtra("todo_from", "todo_from_pet");
                intent.setFlags(268435456);
                appContext.startActivity(intent);
                return;
        }
    }
}
