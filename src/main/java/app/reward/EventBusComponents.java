/*
 * Provides one process-wide EventBusComponents chosen once at class load. When the Android SDK is
 * detected, an AndroidComponentsImpl is built reflectively through its public no-argument
 * constructor. Otherwise, or if that fails, INSTANCE stays null, so readers must check it for
 * null.
 */
package app.reward;

import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.android.AndroidComponentsImpl;

public abstract class EventBusComponents {
    public static final EventBusComponents INSTANCE;
    public final EventBusLogger logger;
    public final Intrinsics componentFactory;

    static {
        boolean available = AndroidDetector.isAndroidSdkAvailable();
        EventBusComponents components = null;
        if (available) {
            try {
                components = (EventBusComponents) AndroidComponentsImpl.class.getConstructor(new Class[0]).newInstance(new Object[0]);
            } catch (Throwable th) {
                // Android components are optional; fall back to none
            }
        }
        INSTANCE = components;
    }

    public EventBusComponents(EventBusLogger logger, Intrinsics componentFactory) {
        this.logger = logger;
        this.componentFactory = componentFactory;
    }
}
