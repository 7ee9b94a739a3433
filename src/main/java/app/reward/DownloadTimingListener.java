/*
 * Glide listener that ends the pet details loading state once an image request finishes. On
 * success it also reports how long the download took since startTime as an analytics event
 * bucketed by duration. Both callbacks clear the loading indicator and the activity's transition
 * flag, but only the success path measures time and sends the event. Both return false, so Glide
 * still delivers the drawable or the error to the target itself.
 */
package app.reward;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.umeng.analytics.MobclickAgent;
import com.renretro.dorneren.App;
import com.renretro.dorneren.page.main.pets.category.details.PetDetailsActivity;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadTimingListener implements RequestListener<Drawable> {
    public final PetDetailsActivity activity;
    public final long startTime;

    public DownloadTimingListener(PetDetailsActivity petDetailsActivity, long j) {
        this.activity = petDetailsActivity;
        this.startTime = j;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean z) {
        PetDetailsActivity.Navigator.updateLoading(this.activity, false);
        PetDetailsActivity petDetailsActivity = this.activity;
        petDetailsActivity.setInTransition(false);
        Context baseContext = petDetailsActivity.getBaseContext();
        Intrinsics.checkNotNullExpressionValue(baseContext, "baseContext");
        PetInfo petInfo = this.activity.mPet;
        // mPet is a late-initialized property, so reaching here before it is set throws rather
        // than passing null on.
        if (petInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPet");
            throw null;
        }
        String petCode = petInfo.getPetId();
        // Elapsed time is measured on uptimeMillis, the same clock startTime must come from. For
        // example, 2500 ms falls in enter_download_1_3s, 9000 ms in enter_download_8_10s, and a
        // negative value matches no range and falls to enter_download_10s_plus.
        long j = SystemClock.uptimeMillis() - this.startTime;
        Intrinsics.checkNotNullParameter(petCode, "petCode");
        // Report the download duration bucketed by elapsed time
        Bundle bundle = BundleFactory.create(j >= 0 && j < 1000 ? "enter_download_1s" : 1000 <= j && j < 3000 ? "enter_download_1_3s" : 3000 <= j && j < 5000 ? "enter_download_3_5s" : 5000 <= j && j < 8000 ? "enter_download_5_8s" : 8000 <= j && j < 10000 ? "enter_download_8_10s" : "enter_download_10s_plus", petCode);
        HashMap<String, String> hashMap = new HashMap<>();
        // Each bundle entry is copied into a string map, because the analytics call takes a map of
        // strings rather than a Bundle.
        for (String key : bundle.keySet()) {
            StringUtil2.copyToMap(bundle, key, hashMap, key);
        }
        // Any Throwable from sending the event is swallowed, so a reporting failure does not
        // escape into Glide's callback.
        try {
            new HashMap<>().putAll(hashMap);
            MobclickAgent.onEvent(App.getInstance(), "event", hashMap);
        } catch (Throwable unused) {
        }
        // Returning false lets Glide put the drawable into the target as usual.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean z) {
        // A failed load only ends the loading state; no timing event is sent on this path.
        PetDetailsActivity.Navigator.updateLoading(this.activity, false);
        this.activity.setInTransition(false);
        return false;
    }
}
