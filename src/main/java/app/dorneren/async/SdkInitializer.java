/*
 * Runs one-time set-up for one of two parallel groups of session, lifecycle, display and
 * notification helpers. The int mode chosen at construction picks the group: 0 uses
 * SessionManager, LifecycleTracker, DisplayInfo and PetNotificationManager, and any other value
 * uses their Second counterparts. Each instance keeps its own initialized flag, so a second call
 * on the same instance does nothing. The shared INSTANCE has mode 0, so the static entry point
 * always takes the first group.
 */
package app.dorneren.async;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.view.WindowManager;

import java.util.Objects;

public class SdkInitializer {
    /**
     * The app's own set-up: the first group, run once per process.
     */
    public static final SdkInitializer INSTANCE = new SdkInitializer(0);
    /**
     * Set before the set-up steps run, so if one of them throws, later calls still skip the whole
     * set-up.
     */
    public boolean initialized;
    public final int mode;

    public SdkInitializer(int i) {
        this.mode = i;
    }

    /**
     * Called once the user has agreed to the policy, on the main thread.
     */
    public static void initialize(Application application) {
        INSTANCE.initialize((Context) application);
    }

    public void initialize(Context context) {
        int i = this.mode;
        if (i == 0) {
            // Inside this branch mode is 0, so only case 0 can run here; the same holds for the
            // switch below.
            switch (this.mode) {
                case 0:
                    MapUtils.checkNotNull(context, "Application Context cannot be null");
                    break;
                default:
                    FragmentBindingKt.checkNotNull(context, "Application Context cannot be null");
                    break;
            }
            if (!this.initialized) {
                switch (this.mode) {
                    case 0:
                        this.initialized = true;
                        break;
                    default:
                        this.initialized = true;
                        break;
                }
                SessionManager sessionManager = SessionManager.getInstance();
                // Fails with NullPointerException, before any settings are built, when the manager
                // has no store.
                Objects.requireNonNull(sessionManager.store);
                SessionDelegate delegate = new SessionDelegate();
                Checks checks = sessionManager.clock;
                // The no-argument Handler binds to the calling thread's Looper and throws if that
                // thread has none, so this must run on a thread with a Looper, such as the main
                // thread.
                Handler handler = new Handler();
                Objects.requireNonNull(checks);
                sessionManager.settings = new SessionSettings(handler, context, delegate, sessionManager);
                LifecycleTracker instance = LifecycleTracker.INSTANCE;
                // Only an Application can register activity callbacks; other contexts skip this
                // step but still get the rest of the set-up.
                if (context instanceof Application) {
                    ((Application) context).registerActivityLifecycleCallbacks(instance);
                }
                WindowManager windowManager = DisplayInfo.windowManager;
                DisplayInfo.density = context.getResources().getDisplayMetrics().density;
                // "window" is Context.WINDOW_SERVICE.
                DisplayInfo.windowManager = (WindowManager) context.getSystemService("window");
                PetNotificationManager petNotificationManager = PetNotificationManager.defaultInstance;
                // Keeps the application context rather than the one passed in, so a short-lived
                // context such as an Activity is not held.
                petNotificationManager.context = context.getApplicationContext();
            }
        } else {
            // Here mode is non-zero, so each switch in this branch takes its default case.
            switch (this.mode) {
                case 0:
                    MapUtils.checkNotNull(context, "Application Context cannot be null");
                    break;
                default:
                    FragmentBindingKt.checkNotNull(context, "Application Context cannot be null");
                    break;
            }
            if (!this.initialized) {
                switch (this.mode) {
                    case 0:
                        this.initialized = true;
                        break;
                    default:
                        this.initialized = true;
                        break;
                }
                SecondSessionManager secondSessionManager = SecondSessionManager.getInstance();
                Objects.requireNonNull(secondSessionManager.store);
                // Fills the delegate position that SessionDelegate fills in mode 0.
                TaggedValue tag = new TaggedValue(13);
                TaggedValue clock = secondSessionManager.clock;
                Handler handler2 = new Handler();
                Objects.requireNonNull(clock);
                secondSessionManager.settings = new SecondSessionSettings(handler2, context, tag, secondSessionManager);
                SecondLifecycleTracker instance2 = SecondLifecycleTracker.INSTANCE;
                if (context instanceof Application) {
                    ((Application) context).registerActivityLifecycleCallbacks(instance2);
                }
                WindowManager windowManager2 = SecondDisplayInfo.windowManager;
                SecondDisplayInfo.density = context.getResources().getDisplayMetrics().density;
                SecondDisplayInfo.windowManager = (WindowManager) context.getSystemService("window");
                SecondNotificationManager notificationManager = SecondNotificationManager.defaultInstance;
                notificationManager.context = context.getApplicationContext();
            }
        }
    }
}
