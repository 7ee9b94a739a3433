/*
 * Application class for the app, doing one-time setup on startup. It keeps itself in a static
 * field for global lookup and owns a coroutine scope that other components use for work that
 * outlives an activity. onCreate stops early unless it runs in the default process. It then
 * records version and install markers in shared preferences and swaps the WifiManager's internal
 * service for a proxy. Full app initialisation runs only after the user has agreed to the policy.
 * Finally it starts the to-do schedule check and logs a launch event.
 */
package com.renretro.dorneren;

import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.util.Log;

import androidx.work.Configuration;
import androidx.work.impl.utils.ProcessUtils;

import com.ak.AppState;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import app.reward.AppComponent;
import app.reward.AppPrefs;
import app.reward.BaseApplication;
import app.reward.BuildersKt;
import app.reward.CheckTodoScheduleKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import app.reward.PrefsEditor2;
import app.reward.WifiManagerHook;

final public class App extends BaseApplication implements Configuration.Provider {

    public static App instance;

    public final CoroutineScope scope;

    /**
     * Set in onCreate. Calling this before onCreate throws an uninitialized-property exception
     * rather than returning null.
     */
    public static final App getInstance() {
        final App app = instance;
        if (app == null) {
            Intrinsics.throwUninitializedPropertyAccessException("application");
            throw null;
        }
        return app;
    }

    public App() {
        // Scope created once per process. NotificationClickActivity launches coroutines on it so
        // the work is not tied to any activity's lifetime.
        this.scope = BuildersKt.createScope();
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        final Configuration build = new Configuration.Builder()
            .setMinimumLoggingLevel(Log.INFO)
            .build();
        Intrinsics.checkNotNullExpressionValue(build, "Builder()\n            .s\u2026NFO)\n            .build()");
        return build;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the early returns, so getInstance works in every process, including
        // non-default ones.
        App.instance = this;
        if (AppState.isRunning()) {
            return;
        }
        Configuration build = new Configuration.Builder()
            .setMinimumLoggingLevel(Log.INFO)
            .build();
        Intrinsics.checkNotNullExpressionValue(build, "Builder()\n            .s\u2026NFO)\n            .build()");
        // WorkManager's process check, given the same configuration. Secondary processes skip all
        // the setup that follows.
        if (!ProcessUtils.isDefaultProcess(this, build)) {
            return;
        }
        final SharedPreferences prefs = AppPrefs.prefs;
        // Rewritten only when the stored value differs, so repeated launches of the same build
        // skip the write.
        if (prefs.getLong("versionCode", 0L) != 100370L) {
            PrefsEditor2.putLong(prefs, "editor", "versionCode", 100370L);
        }
        // Written only while the stored value is 0, so the first launch's value is kept.
        // SystemClock.elapsedRealtime() counts milliseconds since device boot.
        if (prefs.getLong("install_time", 0L) == 0L) {
            PrefsEditor2.putLong(prefs, "editor", "install_time", SystemClock.elapsedRealtime());
        }
        WifiManagerHook.enabled = true;
        // Replace the WifiManager's binder service with a proxy
        Class<?> forName = null;
        Field declaredField = null;
        // Both lookups are required for the swap. If the interface class or the mService field is
        // missing on this platform version, the exception is swallowed and the hook is skipped.
        try {
            forName = Class.forName("android.net.wifi.IWifiManager");
            declaredField = WifiManager.class.getDeclaredField("mService");
            declaredField.setAccessible(true);
        }
        catch (NoSuchFieldException | ClassNotFoundException ex) {
        }
        if (declaredField != null && forName != null) {
            try {
                final WifiManager wifiManager = (WifiManager) getSystemService("wifi");
                final Object value = declaredField.get(wifiManager);
                // Every call on the IWifiManager interface now goes through WifiServiceHandler,
                // which is handed the original service object. Any reflection failure while
                // swapping leaves the original service in place.
                final Object instance = Proxy.newProxyInstance(forName.getClassLoader(), new Class[] { forName }, new WifiManagerHook.WifiServiceHandler(value));
                declaredField.set(wifiManager, instance);
            }
            catch (Exception ex2) {}
        }
        if (AppPrefs.prefs.getBoolean("IS_USER_AGREE_POLICY", false)) {
            // Skipped until IS_USER_AGREE_POLICY is true; the default is false on a fresh install.
            AppComponent.initApp(this);
        }
        // Repeating to-dos are queued again on each new day, for as long as the process lives.
        kotlinx.coroutines.BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (loop, continuation) -> CheckTodoScheduleKt.CheckTodoSchedule(continuation));
        MobclickAgent.onEvent(this, "application_launch");
    }
}
