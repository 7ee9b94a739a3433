package app.reward;

import android.os.SystemClock;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class StartPetTodoAction extends Lambda implements Function0 {
    public final PetConfig config;
    public final Function0<Unit> onDone;

    public StartPetTodoAction(PetConfig petConfig, Function0<Unit> onDone) {
        super(0);

        this.config = petConfig;
        this.onDone = onDone;
    }

    @Override // Function0
    public Object invoke() {
        PetRemind petRemind = PetRemind.instance;
        this.config.lastTodoShowTime = SystemClock.uptimeMillis();
        petRemind.dismissType(PetRemind.PetType.PET_TODO);
        this.onDone.invoke();
        return Unit.INSTANCE;
    }

}
