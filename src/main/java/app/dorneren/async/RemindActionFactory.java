package app.dorneren.async;

import com.renretro.dorneren.App;

/**
 * Appends to the app package name: package p gives "p.action.remind".
 */
public final class RemindActionFactory extends LambdaBase implements NoArgFunction {
    public static final RemindActionFactory INSTANCE = new RemindActionFactory();

    public RemindActionFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Checks.concat(App.getContext().getPackageName(), ".action.remind");
    }
}
