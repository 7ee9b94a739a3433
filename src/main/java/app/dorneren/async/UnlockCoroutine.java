/*
 * Runs after a reward ad closes on the pet details screen, launched from
 * PetDetailsRewardListener.onAdHidden. It dismisses the guide and, only when the listener's
 * rewarded flag is set, either unlocks the pet through the activity's pet manager or launches
 * MaterialUnlockCoroutine for a material. create builds a fresh copy bound to a new continuation,
 * and invoke runs that copy. The body never suspends, so invokeSuspend finishes in a single pass.
 */
package app.dorneren.async;

import com.renretro.dorneren.page.main.pets.category.details.PetDetailsActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.renretro.dorneren.page.main.pets.category.details.PetDetailsActivity$watchAdVideo$1$1$onAdHidden$1", f = "PetDetailsActivity.kt", l = {}, m = "invokeSuspend")
public final class UnlockCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PetDetailsActivity activity;
    public final PetDetailsRewardListener rewardListener;
    public final boolean isPet;
    public final PetInfo petInfo;
    public final Derivative materialInfo;

    @Override
    public Object invoke(Object p1, Object p2) {
        // invoke does not run this instance; it clones itself through create with the given
        // continuation and runs the clone, starting from Unit.
        return ((UnlockCoroutine) (Continuation) this.create(p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the result it resumes with carries a failure.
        ResultKt.throwOnFailure(result);

        PetDetailsActivity detailsActivity = this.activity;
        detailsActivity.getGuideHolder().dismiss();
        // Without a reward only the guide is dismissed, and nothing is unlocked.
        if (rewardListener.rewarded) {
            if (this.isPet) {
                LoginInfoViewModel petManager = this.activity.petManager;
                PetInfo info = this.petInfo;
                // Throws NullPointerException if a pet unlock was requested with no petInfo.
                Intrinsics.checkNotNull(info);
                petManager.unlockPets(info, this.activity.getViewModel().unlockState);
            } else {
                //解锁材料
                PetDetailsActivity owner = this.activity;
                String petId = owner.getPetId();

                Derivative material = this.materialInfo;
                // Throws NullPointerException if a material unlock was requested with no
                // materialInfo.
                Intrinsics.checkNotNull(material);
                String materialId = material.getId();

                // The material unlock is a separate coroutine on the activity's lifecycle scope
                // with no extra context, so this one returns without waiting for it.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MaterialUnlockCoroutine(owner, materialId, petId, null));
            }
        }

        return Unit.INSTANCE;
    }

    public UnlockCoroutine(PetDetailsActivity activity, PetDetailsRewardListener rewardListener, boolean isPet, PetInfo petInfo, Derivative materialInfo, Continuation<? super UnlockCoroutine> completion) {
        // Arity 2 matches invoke's two parameters, the receiver passed at launch and the
        // continuation.
        super(2, (Continuation) completion);
        this.activity = activity;
        this.rewardListener = rewardListener;
        this.isPet = isPet;
        this.petInfo = petInfo;
        this.materialInfo = materialInfo;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Copies every captured field so that the new instance behaves like this one under the new
        // completion.
        return (Continuation<Unit>) (Continuation) new UnlockCoroutine(this.activity, this.rewardListener, this.isPet, this.petInfo, this.materialInfo, (Continuation) completion);
    }
}
