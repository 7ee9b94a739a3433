/*
 * Coroutine body run after the pet dress image fails to load. It puts the details screen into a
 * loading state, reports an enter_need_download event with the pet code, and starts a fresh Glide
 * load of imageUrl into the petDress view. The start time is taken just before the request is
 * built and handed to DownloadTimingListener. That listener clears the loading state and reports
 * the elapsed-time bucket when the load ends. The body has no suspending calls, so it runs to
 * completion in one step.
 */
package app.reward;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.umeng.analytics.MobclickAgent;
import com.renretro.dorneren.page.main.pets.category.details.PetDetailsActivity;

import java.util.Map;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.renretro.dorneren.page.main.pets.category.details.PetDetailsActivity$showPetDress$1$onLoadFailed$1", f = "PetDetailsActivity.kt", l = {}, m = "invokeSuspend")
public final class ShowNeedDownloadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PetDetailsActivity activity;
    public final String imageUrl;

    public ShowNeedDownloadCoroutine(PetDetailsActivity petDetailsActivity, String str, Continuation<? super ShowNeedDownloadCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = petDetailsActivity;
        this.imageUrl = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh coroutine instance bound to the same activity and URL for the given
        // continuation.
        return (Continuation<Unit>) (Continuation) new ShowNeedDownloadCoroutine(this.activity, this.imageUrl, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object obj) {
        Continuation continuation = (Continuation) obj;
        // invoke creates a new instance with the given continuation, runs its body directly, and
        // returns Unit.
        ShowNeedDownloadCoroutine coroutine = new ShowNeedDownloadCoroutine(this.activity, this.imageUrl, continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        PetDetailsActivity petDetailsActivity = this.activity;
        // Loading is switched on only when no transition is in progress, so repeated failures do
        // not turn it on twice; DownloadTimingListener sets both back to false.
        if (!petDetailsActivity.getInTransition()) {
            PetDetailsActivity.Navigator.updateLoading(petDetailsActivity, true);
            this.activity.setInTransition(true);
        }
        PetDetailsActivity petDetailsActivity2 = this.activity;
        PetInfo petInfo = petDetailsActivity2.mPet;
        if (petInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPet");
            throw null;
        }
        String petCode = petInfo.getPetId();
        // The analytics map holds one entry, category, set to the pet's id.
        Map mapOf = MapsKt.mapOf(new Pair<>("category", petCode));
        Intrinsics.checkNotNullParameter(petDetailsActivity2, "Context");
        MobclickAgent.onEvent(petDetailsActivity2, "enter_need_download", mapOf);
        // Taken right before the request starts. DownloadTimingListener subtracts it from the
        // uptime at completion, so both sides must use uptimeMillis.
        long uptimeMillis = SystemClock.uptimeMillis();
        ActivityPetDetailsBinding dorneRenLayoutBinding = this.activity.mViewBinding;
        // mViewBinding is checked here and again for the target; either check throws if the
        // binding is not yet set.
        if (dorneRenLayoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
            throw null;
        }
        // The request is tied to petDress, so it is cancelled if that view is cleared or its
        // host is destroyed.
        RequestBuilder<Drawable> request = Glide.with(dorneRenLayoutBinding.petDress).load(this.imageUrl).listener(new DownloadTimingListener(this.activity, uptimeMillis));
        ActivityPetDetailsBinding dorneRenLayoutBinding2 = this.activity.mViewBinding;
        if (dorneRenLayoutBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
            throw null;
        }
        // into starts the load, replacing any earlier request on petDress.
        request.into(dorneRenLayoutBinding2.petDress);
        return Unit.INSTANCE;
    }
}
