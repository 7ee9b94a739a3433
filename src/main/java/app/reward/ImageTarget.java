/*
 * Receiver of an image load: it keeps the current ImageLoadRequest, reports its size through
 * SizeCallback, and is told when a load is cleared, starts, fails or delivers a resource of type
 * R; as a Glide LifecycleListener it also gets lifecycle events.
 */
package app.reward;

import com.bumptech.glide.manager.LifecycleListener;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ImageTarget<R> extends LifecycleListener {

    void setRequest(@Nullable ImageLoadRequest request);

    @Nullable
    ImageLoadRequest getRequest();

    void getSize(@NonNull SizeCallback cb);

    void removeCallback(@NonNull SizeCallback cb);

    void onLoadCleared(@Nullable Drawable placeholder);

    void onLoadStarted(@Nullable Drawable placeholder);

    void onLoadFailed(@Nullable Drawable errorDrawable);

    void onResourceReady(@NonNull R resource, @Nullable LoadListener<? super R> transition);
}
