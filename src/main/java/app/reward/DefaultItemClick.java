package app.reward;

/**
 * Default click action; rejects a null habit and otherwise has no effect.
 */
public final class DefaultItemClick extends Lambda implements OneArgFunction {
    public static final DefaultItemClick INSTANCE = new DefaultItemClick();

    public DefaultItemClick() {
        super(1);
    }

    @Override // app.reward.OneArgFunction
    public Object invoke(Object obj) {
        Habit it = (Habit) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }
}
