/*
 * Holds the remind action string, computed on first access and then reused.
 */
package app.dorneren.async;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ReminderActions {
    public static final Lazy<String> remindActionLazy = LazyKt.lazy(RemindActionFactory.INSTANCE);
}
