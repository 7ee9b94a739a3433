/*
 * Wraps a MainActivity as a zero-argument Kotlin function whose invoke call resumes that
 * activity's post-login flow with a null argument and returns Unit.
 */
package app.dorneren.async;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.renretro.dorneren.MainActivity;

public final class ActivityCallback extends Lambda implements Function0 {
    public final MainActivity activity;

    public ActivityCallback(MainActivity mainActivity) {
        super(0);
        this.activity = mainActivity;
    }

    @Override
    public Object invoke() {
        MainActivity.Companion.continueAfterLogin(this.activity, null);
        return Unit.INSTANCE;
    }
}
