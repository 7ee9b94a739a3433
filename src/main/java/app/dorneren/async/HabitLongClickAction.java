package app.dorneren.async;

/**
 * Shared no-op habit callback that only rejects a null bean.
 */
public final class HabitLongClickAction extends Lambda implements Callback1 {
    public static final HabitLongClickAction INSTANCE = new HabitLongClickAction();

    @Override
    public Object invoke(Object obj) {
        // Throws on a null bean; otherwise returns Unit and does nothing.
        HabitBean habitBean = (HabitBean) obj;
        Intrinsics.checkNotNullParameter(habitBean, "it");
        return Unit.INSTANCE;
    }

    public HabitLongClickAction() {
        super(1);
    }
}
