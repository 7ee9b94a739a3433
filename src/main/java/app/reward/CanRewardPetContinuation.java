/*
 * Continuation frame for MainActivity.canRewardPet: it stores the resumed value and re-enters that
 * suspend function with itself.
 */
package app.reward;

import com.renretro.dorneren.MainActivity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.renretro.dorneren.MainActivity", f = "MainActivity.kt", l = 576, m = "canRewardPet")
public final class CanRewardPetContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MainActivity activity;

    public CanRewardPetContinuation(MainActivity mainActivity, Continuation<? super CanRewardPetContinuation> continuation) {
        super((Continuation) continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumption, so canRewardPet can tell this frame apart from
        // a fresh call and continue from its saved label.
        this.label |= Integer.MIN_VALUE;
        return MainActivity.canRewardPet(this.activity, this);
    }
}
