package app.dorneren.async;

/**
 * Shared no-op habit callback that only rejects a null bean.
 */
public final class HabitClickAction extends Lambda implements Callback1 {
    public static final HabitClickAction INSTANCE = new HabitClickAction();

    @Override
    public Object invoke(Object obj) {
        // Throws on a null bean; otherwise returns Unit and does nothing.
        HabitBean habitBean = (HabitBean) obj;
        Intrinsics.checkNotNullParameter(habitBean, "it");
        return Unit.INSTANCE;
    }

    public HabitClickAction() {
        super(1);
    }
}
