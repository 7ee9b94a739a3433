package app.reward;

import com.renretro.dorneren.page.function.habit.success.HabitSuccessActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body launched on the success page's lifecycle scope: loads the check-in task's reward
 * into the page (HabitRewardCoroutine).
 */
public final class HabitLoadJob implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final HabitSuccessActivity activity;

    public HabitLoadJob(HabitSuccessActivity activity, Continuation<?> completion) {
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return new HabitRewardCoroutine(activity).run(continuation);
    }
}
