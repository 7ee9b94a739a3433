package app.dorneren.async;

/**
 * Holds the remind action name, built once on first access.
 */
public final class ReminderActions {
    public static final LazyValue remindActionLazy = FragmentBindingKt.lazy(RemindActionFactory.INSTANCE);
}
