package app.dorneren.async;

public final class EmptyAction extends Lambda implements Function0 {
    /**
     * Default confirm action. It does nothing.
     */
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() { super(0); }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
