/*
 * Zero-argument Kotlin function that, when invoked, records the to-do show time, dismisses the pet
 * to-do window and then calls onDone.
 */
package app.reward;

import pet.FloatingWindowManager;

import android.os.SystemClock;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class StartPetTodoAction extends Lambda<Unit> implements Function0<Unit> {
    public final PetConfig config;
    public final Function0<Unit> onDone;

    public StartPetTodoAction(PetConfig petConfig, Function0<Unit> onDone) {
        super(0);

        this.config = petConfig;
        this.onDone = onDone;
    }

    @Override // Function0
    public Unit invoke() {
        FloatingWindowManager petRemind = FloatingWindowManager.INSTANCE;
        // Stamps the time with SystemClock.uptimeMillis, which counts from boot and excludes deep
        // sleep, so any comparison must use the same clock.
        this.config.setLastTodoShowTime(SystemClock.uptimeMillis());
        petRemind.dismissType(FloatingWindowManager.WindowOperation.PET_TODO);
        // onDone runs only after the window dismissal has been requested.
        this.onDone.invoke();
        return Unit.INSTANCE;
    }

}
