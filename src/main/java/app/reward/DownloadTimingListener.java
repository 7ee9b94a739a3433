package app.reward;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import com.umeng.analytics.MobclickAgent;
import com.renretro.dorneren.App;
import com.renretro.dorneren.page.main.pets.category.details.PetDetailsActivity;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

/**
 * Ends the loading state when the retried cover load finishes and, on success, reports how long it
 * took.
 */
public final class DownloadTimingListener implements ImageRequestListener {
    public final PetDetailsActivity activity;
    public final long startTime;

    public DownloadTimingListener(PetDetailsActivity petDetailsActivity, long j) {
        this.activity = petDetailsActivity;
        this.startTime = j;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, ImageTarget target, ImageDataSource dataSource, boolean z) {
        // Both outcomes clear the loading flag and inTransition so a later failure can start a new
        // retry.
        PetDetailsActivity.updateLoading(this.activity, false);
        PetDetailsActivity petDetailsActivity = this.activity;
        petDetailsActivity.inTransition = false;
        Context baseContext = petDetailsActivity.getBaseContext();
        Intrinsics.checkNotNullExpressionValue(baseContext, "baseContext");
        PetInfo petInfo = this.activity.pet;
        // pet is expected to be set before any image loads; null here throws.
        if (petInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPet");
            throw null;
        }
        String petCode = petInfo.getPetCode();
        // Elapsed time uses uptimeMillis, matching the clock used to take startTime, so wall-clock
        // changes do not skew it.
        long j = SystemClock.uptimeMillis() - this.startTime;
        Intrinsics.checkNotNullParameter(petCode, "petCode");
        // Report the download duration bucketed by elapsed time
        Bundle bundle = BundleFactory.create(j >= 0 && j < 1000 ? "enter_download_1s" : 1000 <= j && j < 3000 ? "enter_download_1_3s" : 3000 <= j && j < 5000 ? "enter_download_3_5s" : 5000 <= j && j < 8000 ? "enter_download_5_8s" : 8000 <= j && j < 10000 ? "enter_download_8_10s" : "enter_download_10s_plus", petCode);
        HashMap<String, String> hashMap = new HashMap<>();
        for (String key : bundle.keySet()) {
            GlareWallpaperActivity2.putAsString(bundle, key, hashMap, key);
        }
        // Analytics failures are swallowed so a reporting error never affects image display.
        try {
            new HashMap<>().putAll(hashMap);
            MobclickAgent.onEvent(App.getInstance(), "event", hashMap);
        } catch (Throwable unused) {
        }
        return false;
    }

    @Override
    public boolean onLoadFailed(ImageLoadException e, Object model, ImageTarget target, boolean z) {
        PetDetailsActivity.updateLoading(this.activity, false);
        this.activity.inTransition = false;
        return false;
    }
}
