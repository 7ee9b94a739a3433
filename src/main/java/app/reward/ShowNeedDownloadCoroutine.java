package app.reward;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import com.umeng.analytics.MobclickAgent;
import com.renretro.dorneren.page.main.pets.category.details.PetDetailsActivity;

import java.util.Map;

/**
 * Coroutine body run on the main dispatcher after the first cover load fails.
 */
@SuspendDebugInfo(c = "com.renretro.dorneren.page.main.pets.category.details.PetDetailsActivity$showPetDress$1$onLoadFailed$1", f = "PetDetailsActivity.kt", l = {}, m = "invokeSuspend")
public final class ShowNeedDownloadCoroutine extends SuspendBlock implements TwoArgFunction {
    public final PetDetailsActivity activity;
    public final String imageUrl;

    public ShowNeedDownloadCoroutine(PetDetailsActivity petDetailsActivity, String str, CoroutineContinuation<? super ShowNeedDownloadCoroutine> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.activity = petDetailsActivity;
        this.imageUrl = str;
    }

    @Override
    public final CoroutineContinuation<UnitValue> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<UnitValue>) (CoroutineContinuation) new ShowNeedDownloadCoroutine(this.activity, this.imageUrl, (CoroutineContinuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object obj) {
        CoroutineContinuation continuation = (CoroutineContinuation) obj;
        ShowNeedDownloadCoroutine coroutine = new ShowNeedDownloadCoroutine(this.activity, this.imageUrl, continuation);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        KotlinUtils.throwOnFailure(obj);
        PetDetailsActivity petDetailsActivity = this.activity;
        // The loading state is only turned on if it is not already active, so repeated failures do
        // not stack.
        if (!petDetailsActivity.inTransition) {
            PetDetailsActivity.updateLoading(petDetailsActivity, true);
            this.activity.inTransition = true;
        }
        PetDetailsActivity petDetailsActivity2 = this.activity;
        PetInfo petInfo = petDetailsActivity2.pet;
        if (petInfo == null) {
            NullChecks.throwUninitialized("mPet");
            throw null;
        }
        String petCode = petInfo.getPetCode();
        Map mapOf = KotlinUtils.mapOf(new KeyValuePair<>("category", petCode));
        NullChecks.checkParameter(petDetailsActivity2, "Context");
        // Logged before the retry starts, so it counts every attempt, whether or not it succeeds.
        MobclickAgent.onEvent(petDetailsActivity2, "enter_need_download", mapOf);
        // Start time for DownloadTimingListener; it must be taken just before the request is
        // built.
        long uptimeMillis = SystemClock.uptimeMillis();
        DorneRenLayoutBinding dorneRenLayoutBinding = this.activity.binding;
        if (dorneRenLayoutBinding == null) {
            NullChecks.throwUninitialized("mViewBinding");
            throw null;
        }
        // The request is tied to coverImage, so it is cancelled if that view is cleared or its
        // host is destroyed.
        ImageRequestBuilder<Drawable> request = com.bumptech.glide.a.f(dorneRenLayoutBinding.coverImage).l(this.imageUrl).listener(new DownloadTimingListener(this.activity, uptimeMillis));
        DorneRenLayoutBinding dorneRenLayoutBinding2 = this.activity.binding;
        if (dorneRenLayoutBinding2 == null) {
            NullChecks.throwUninitialized("mViewBinding");
            throw null;
        }
        request.into(dorneRenLayoutBinding2.coverImage);
        return UnitValue.INSTANCE;
    }
}
