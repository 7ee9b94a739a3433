package app.reward;

import android.app.Application;

import com.facebook.FacebookSdk;
import com.renretro.dorneren.App;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import app.dorneren.async.SdkInitializer;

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

        // The SDKs that wait for the agreement: the ad measurement set-up, the reporting SDK
        // (no user, flavor or push secret is known to it yet) and the ad SDK, whose slots'
        // settings and ad sources ship with the app.
        SdkInitializer.initialize(application);
        ReportConfig reportConfig = new ReportConfig();
        reportConfig.context = application;
        FunReport.config = reportConfig;
        AdSdk.sdkConfig = new SdkConfig(application, true);
        try {
            String adConfig = LazyUtil.readString(application.getAssets().open("ad_config.json"));
            AdConfigParser.INSTANCE.invoke("ad", adConfig);
            SdkState.manager = new AdSdkManager(new JSONObject(adConfig));
            AdSdk.initialized = true;
        } catch (IOException | JSONException e) {
            AdLogger.warn("AppComponent", "no ad config: " + e);
        }

        // Facebook login: the SDK takes its app id and client token from the manifest. It is set
        // up here, after the agreement, rather than by its own start-up provider.
        FacebookSdk.sdkInitialize(application);
    }
}
