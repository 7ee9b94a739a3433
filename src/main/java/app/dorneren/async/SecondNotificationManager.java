package app.dorneren.async;

import android.content.Context;

/**
 * Holds the application context for the second bundled copy.
 */
public final class SecondNotificationManager {
    public static final SecondNotificationManager defaultInstance = new SecondNotificationManager();
    public Context context;
}
