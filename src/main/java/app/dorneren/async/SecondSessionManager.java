package app.dorneren.async;

/**
 * The session manager of the second bundled copy (SdkInitializer mode 1): one shared instance,
 * built on the first getInstance call.
 */
public final class SecondSessionManager {
    public static SecondSessionManager instance;
    public final TaggedValue clock;
    public final TaggedValue store;
    public SecondSessionSettings settings;

    public SecondSessionManager(TaggedValue clock, TaggedValue store) {
        this.clock = clock;
        this.store = store;
    }

    public static SecondSessionManager getInstance() {
        if (instance == null) {
            instance = new SecondSessionManager(new TaggedValue(1), new TaggedValue(0));
        }
        return instance;
    }
}
