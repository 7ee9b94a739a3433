package app.dorneren.async;

import com.umeng.analytics.MobclickAgent;
import com.renretro.dorneren.App;
import com.renretro.dorneren.MainActivity;

/**
 * Click action for the "my pets" entry. It logs the event, relaunches the main activity and
 * records the pet menu before running the caller's callback.
 */
public final class MyPetsClickAction extends FunctionBase implements Callback0 {
    public final Callback0<Done> onClick;

    @Override
    public Object call() {
        MobclickAgent.onEvent(App.getContext(), "clk_desktop_pets_mypets");
        MainActivity.sendRelaunchIntent(App.getContext());
        MenuTracker.INSTANCE.track(MenuTracker.Menu.PET_MENU);
        this.onClick.call();
        return Done.INSTANCE;
    }

    public MyPetsClickAction(Callback0<Done> onClick) {
        super(0);
        this.onClick = onClick;
    }
}
