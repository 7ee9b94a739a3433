package app.dorneren.async;

/**
 * The second bundled copy's count of the app's started activities.
 */
public final class SecondLifecycleTracker extends LifecycleTracker {
    public static final SecondLifecycleTracker INSTANCE = new SecondLifecycleTracker();
}
