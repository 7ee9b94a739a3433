package app.dorneren.async;

import com.renretro.dorneren.page.function.todo.TodosFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Runs after a to-do is ticked off: gets the extra-reward video ready for the to-do page, so the
 * unlock offered by TooMoreDialog can show it at once.
 */
public final class ReloadRewardBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TodosFragment fragment;

    public ReloadRewardBlock(TodosFragment fragment, Continuation<? super ReloadRewardBlock> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ReloadRewardBlock(this.fragment, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object continuation) {
        return ((ReloadRewardBlock) (Continuation) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The shared manager is created under double-checked locking if none exists yet.
        if (RewardAdManager.instance == null) {
            synchronized (RewardAdManager.class) {
                if (RewardAdManager.instance == null) {
                    RewardAdManager.instance = new RewardAdManager();
                }
            }
        }
        RewardAdManager manager = RewardAdManager.instance;
        // load does nothing while a request runs or an ad is already loaded.
        if (manager != null && this.fragment.getActivity() != null) {
            manager.load(this.fragment.getActivity());
        }
        return Unit.INSTANCE;
    }
}
