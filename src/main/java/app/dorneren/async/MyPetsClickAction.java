package app.dorneren.async;

import com.umeng.analytics.MobclickAgent;
import com.renretro.dorneren.App;
import com.renretro.dorneren.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Click action for the "my pets" entry. It logs the event, relaunches the main activity and
 * records the pet menu before running the caller's callback.
 */
public final class MyPetsClickAction extends Lambda implements Function0 {
    public final Function0<Unit> onClick;

    @Override
    public Object invoke() {
        MobclickAgent.onEvent(App.getInstance(), "clk_desktop_pets_mypets");
        MainActivity.sendRelaunchIntent(App.getInstance());
        MenuTracker.INSTANCE.track(MenuTracker.Menu.PET_MENU);
        this.onClick.invoke();
        return Unit.INSTANCE;
    }

    public MyPetsClickAction(Function0<Unit> onClick) {
        super(0);
        this.onClick = onClick;
    }
}
