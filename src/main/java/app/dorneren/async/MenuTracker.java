package app.dorneren.async;

/**
 * What the pet menu has already reported in this process.
 */
public final class MenuTracker {
    public static final MenuTracker INSTANCE = new MenuTracker();

    /** The first change of the pet's transparency is reported once per process. */
    public static boolean transparencyReported;

    private MenuTracker() {
    }
}
