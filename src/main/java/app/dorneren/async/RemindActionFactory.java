/*
 * Builds the remind action string by appending ".action.remind" to the app's package name. The
 * single INSTANCE serves as the initializer for the lazy value in ReminderActions.
 */
package app.dorneren.async;

import com.renretro.dorneren.App;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RemindActionFactory extends Lambda implements Function0 {
    public static final RemindActionFactory INSTANCE = new RemindActionFactory();

    public RemindActionFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Intrinsics.stringPlus(App.getInstance().getPackageName(), ".action.remind");
    }
}
