/*
 * Turns an ImageRequest into a Glide bitmap load into the request's ImageView. Placeholder, error
 * drawable and cross-fade are added only when the request asks for them. When the bitmap is ready,
 * Glide's data source is mapped to an ImageSource and the bitmap is handed to the request's
 * onBitmapLoaded instead of being shown by Glide.
 */
package app.reward;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Loads the news feed's images; target is the view the caller loads into next.
 */
public final class ImageLoader {
    public View target;

    /**
     * Loads request.url as a bitmap and hands it to the request, unless its view has gone.
     */
    public void load(ImageRequest request) {
        // The request holds its view weakly; if the view has already been collected, no load is
        // started.
        ImageView imageView = request.target.get();
        if (imageView == null) {
            return;
        }
        // Glide.with(imageView) ties the load to that view's lifecycle; skipMemoryCache true makes
        // Glide bypass its memory cache for this load only.
        RequestBuilder<Bitmap> builder = Glide.with(imageView).asBitmap().load(request.url)
                .skipMemoryCache(request.skipMemoryCache);
        // A resource id of 0 means none, so nothing is set.
        if (request.placeholderResId != 0) {
            builder = builder.placeholder(request.placeholderResId);
        }
        if (request.errorResId != 0) {
            builder = builder.error(request.errorResId);
        }
        if (request.fadeIn) {
            builder = builder.transition(BitmapTransitionOptions.withCrossFade());
        }
        builder.listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull Target<Bitmap> target, boolean isFirstResource) {
                // Returning false lets Glide handle the failure itself, including showing the
                // error drawable if one was set.
                return false;
            }

            @Override
            public boolean onResourceReady(@NonNull Bitmap bitmap, @NonNull Object model, Target<Bitmap> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                // Example: DataSource.REMOTE becomes NETWORK, MEMORY_CACHE becomes MEMORY, and
                // every other source, such as a disk cache, becomes DISK.
                ImageSource source = dataSource == DataSource.MEMORY_CACHE ? ImageSource.MEMORY
                        : dataSource == DataSource.REMOTE ? ImageSource.NETWORK : ImageSource.DISK;
                // The view is read again because it may have been collected while the load ran.
                ImageView view = request.target.get();
                if (view != null) {
                    request.onBitmapLoaded(request.url, view, bitmap, source);
                }
                // Returning true tells Glide the resource is handled, so Glide does not set it on
                // the view; showing it is left to onBitmapLoaded. This also holds when the view
                // has gone.
                return true;
            }
        }).into(imageView);
    }
}
