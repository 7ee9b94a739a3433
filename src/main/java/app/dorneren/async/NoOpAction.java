package app.dorneren.async;

/**
 * Shared zero-argument action whose b() does nothing and returns cf2.a.
 */
public final class NoOpAction extends fz0 implements oi0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public Object b() {
        return cf2.a;
    }
}
