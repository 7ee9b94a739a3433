package app.reward;

import android.app.Application;

/**
 * Base of the app's Application. It opens the shared preferences before the subclass's onCreate
 * body runs, so AppPrefs can be read anywhere after start-up.
 */
public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppPrefs.init(this);
    }
}
