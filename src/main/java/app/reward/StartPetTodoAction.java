package app.reward;

import android.os.SystemClock;

public final class StartPetTodoAction extends ZeroArgLambda implements NoArgFunction {
    public final PetConfig config;
    public final NoArgFunction<Unit> onDone;

    public StartPetTodoAction(PetConfig petConfig, NoArgFunction<Unit> onDone) {
        super(0);

        this.config = petConfig;
        this.onDone = onDone;
    }

    @Override // NoArgFunction
    public Object invoke() {
        PetRemind petRemind = PetRemind.instance;
        this.config.lastTodoShowTime = SystemClock.uptimeMillis();
        petRemind.dismissType(PetRemind.PetType.PET_TODO);
        this.onDone.invoke();
        return Unit.INSTANCE;
    }

}
