package app.reward;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.renretro.dorneren.page.main.pets.category.details.PetDetailsActivity;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Glide listener for the pet dress cover image; a failed load switches the screen into the "need
 * download" flow.
 */
public final class PetDressImageListener implements ImageRequestListener {
    public final PetDetailsActivity activity;
    public final String imageUrl;

    public PetDressImageListener(PetDetailsActivity petDetailsActivity, String str) {
        this.activity = petDetailsActivity;
        this.imageUrl = str;
    }

    @Override
    public boolean onLoadFailed(ImageLoadException exception, Object obj, ImageTarget target, boolean z) {
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this.activity);
        TaskDispatcher dispatcher = AppDispatchers.dispatcher;
        // Launches on the activity's lifecycle scope, so the retry is cancelled if the activity is
        // destroyed. Returning false leaves Glide's own error handling in place.
        BuildersKt.launch(lifecycleScope, MainDispatcher.instance, CoroutineStart.DEFAULT, new ShowNeedDownloadCoroutine(this.activity, this.imageUrl, null));
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object obj, ImageTarget target, ImageDataSource dataSource, boolean z) {
        return false;
    }
}
