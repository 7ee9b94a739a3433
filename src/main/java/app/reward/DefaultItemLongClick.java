package app.reward;

/**
 * Default long-click action; checks the habit is non-null and does nothing else.
 */
public final class DefaultItemLongClick extends Lambda implements OneArgFunction {
    public static final DefaultItemLongClick INSTANCE = new DefaultItemLongClick();

    public DefaultItemLongClick() {
        super(1);
    }

    @Override // app.reward.OneArgFunction
    public Object invoke(Object obj) {
        Habit it = (Habit) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }
}
