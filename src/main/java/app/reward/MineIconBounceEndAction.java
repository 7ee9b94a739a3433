package app.reward;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import com.renretro.dorneren.MainActivity;
import kotlin.jvm.functions.Function0;

/**
 * Ends the reward-pet flight once the mine icon has bounced: the reward card is hidden and the
 * caller's action runs.
 */
public final class MineIconBounceEndAction extends Lambda implements Function0 {
    public final MainActivity activity;
    public final Function0<Unit> onFinished;

    public MineIconBounceEndAction(MainActivity mainActivity, Function0<Unit> onFinished) {
        super(0);
        this.activity = mainActivity;
        this.onFinished = onFinished;
    }

    @Override
    public Object invoke() {
        this.activity.hideRewardPetsCard();
        this.onFinished.invoke();
        return Unit.INSTANCE;
    }
}
