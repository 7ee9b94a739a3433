/*
 * Glide listener for the pet dress image. On failure, it launches ShowNeedDownloadCoroutine on the
 * main dispatcher in the activity's lifecycle scope; that coroutine shows loading, reports the
 * event, and loads imageUrl again with timing. On success, it does nothing.
 */
package app.reward;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.renretro.dorneren.page.main.pets.category.details.PetDetailsActivity;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class PetDressImageListener implements RequestListener<Drawable> {
    public final PetDetailsActivity activity;
    public final String imageUrl;

    public PetDressImageListener(PetDetailsActivity petDetailsActivity, String str) {
        this.activity = petDetailsActivity;
        this.imageUrl = str;
    }

    @Override
    public boolean onLoadFailed(GlideException exception, Object obj, Target<Drawable> target, boolean z) {
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this.activity);
        // Because the coroutine belongs to the activity's lifecycle scope, it is cancelled if the
        // activity is destroyed first.
        BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ShowNeedDownloadCoroutine(this.activity, this.imageUrl, null));
        // Returning false keeps Glide's default handling, so the target still receives the error.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object obj, Target<Drawable> target, DataSource dataSource, boolean z) {
        // Returning false lets Glide set the drawable on the target itself.
        return false;
    }
}
