/*
 * Shared instance created on the first getInstance call from a new Checks and a TaggedValue(0).
 * The constructor stores these two, while settings and value keep their defaults.
 */
package app.dorneren.async;

public class SessionManager {
    public static SessionManager instance;
    public final Checks clock;
    public final TaggedValue store;
    public SessionSettings settings;
    public float value = 0.0f;

    public SessionManager(Checks clock, TaggedValue store) {
        this.clock = clock;
        this.store = store;
    }

    public static SessionManager getInstance() {
        if (instance == null) {
            TaggedValue store = new TaggedValue(0);
            instance = new SessionManager(new Checks(), store);
        }
        return instance;
    }

}
