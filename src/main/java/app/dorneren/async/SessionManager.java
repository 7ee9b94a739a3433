package app.dorneren.async;

/**
 * Lazily builds one shared instance on the first getInstance call and returns it on every later
 * call.
 */
public class SessionManager implements wr2, br2.a {
    public static SessionManager instance;
    public final d50 clock;
    public final ir2 store;
    public fq2 handle;
    public as2 state;
    public float value = 0.0f;

    public SessionManager(d50 clock, ir2 store) {
        this.clock = clock;
        this.store = store;
    }

    public static SessionManager getInstance() {
        if (instance == null) {
            ir2 store = new ir2(0);
            instance = new SessionManager(new d50(), store);
        }
        return instance;
    }

}
