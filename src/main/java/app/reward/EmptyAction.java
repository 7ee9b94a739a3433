package app.reward;

public final class EmptyAction extends ZeroArgLambda implements NoArgFunction {
    /**
     * Shared no-op instance; invoking it only returns Unit.
     */
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
