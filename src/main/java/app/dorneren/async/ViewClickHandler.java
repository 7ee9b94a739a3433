package app.dorneren.async;

import android.view.View;
import app.reward.PetConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewClickHandler extends Lambda implements Function1 {

    public final PetConfig petConfig;

    @Override
    public Object invoke(Object obj) {
        View it = (View) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        PetManager petManager = PetManager.INSTANCE;
        // Shows the window at the default position, then moves it to the saved coordinates. The
        // posted runnable runs after the current UI message.
        PetWindowManager.show(petManager, this.petConfig, PetPosition.DEFAULT, false, null, false, 28);
        PetConfig petConfig = this.petConfig;
        PetWindowManager.setPosition(petManager, petConfig.positionX, petConfig.positionY, true);
        PetConfig petConfig2 = this.petConfig;
        it.post(new ActionRunnable(petConfig2, 15));
        return Unit.INSTANCE;
    }

    public ViewClickHandler(PetConfig petConfig) {
        super(1);
        this.petConfig = petConfig;
    }
}
