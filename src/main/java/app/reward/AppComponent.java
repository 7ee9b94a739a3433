package app.reward;

import android.app.Application;

import com.facebook.FacebookSdk;
import com.renretro.dorneren.App;
import com.umeng.analytics.MobclickAgent;

/**
 * App-wide set-up that may only run after the user has agreed to the privacy policy.
 */
public final class AppComponent {

    /**
     * Set on the first initApp call; later calls in the same process do nothing.
     */
    public static boolean initialized;

    private AppComponent() {
    }

    /**
     * Called by the splash screen right after the user agrees to the policy.
     */
    public static void init(App app) {
        initApp(app);
    }

    /**
     * Called by App.onCreate on every launch once the agreement is stored, and by init on the
     * launch where the user agrees.
     */
    public static void initApp(Application application) {
        if (initialized) {
            return;
        }
        initialized = true;
        // Analytics go through the Umeng stand-in, which records nothing. Pages are collected
        // automatically, as the SDK's own set-up asks.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        // Facebook login: the SDK takes its app id and client token from the manifest. It is set
        // up here, after the agreement, rather than by its own start-up provider.
        FacebookSdk.sdkInitialize(application);
    }
}
