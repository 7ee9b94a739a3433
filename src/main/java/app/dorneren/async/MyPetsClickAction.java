package app.dorneren.async;

import pet.FloatingWindowManager;
import com.umeng.analytics.MobclickAgent;
import com.renretro.dorneren.App;
import com.renretro.dorneren.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Click action for the "my pets" entry. It logs the event, relaunches the main activity and
 * closes the pet menu before running the caller's callback.
 */
public final class MyPetsClickAction extends Lambda<Unit> implements Function0<Unit> {
    public final Function0<Unit> onClick;

    @Override
    public Unit invoke() {
        MobclickAgent.onEvent(App.getInstance(), "clk_desktop_pets_mypets");
        MainActivity.Companion.restartApp(App.getInstance());
        FloatingWindowManager.INSTANCE.dismissType(FloatingWindowManager.WindowOperation.PET_MENU);
        this.onClick.invoke();
        return Unit.INSTANCE;
    }

    public MyPetsClickAction(Function0<Unit> onClick) {
        super(0);
        this.onClick = onClick;
    }
}
