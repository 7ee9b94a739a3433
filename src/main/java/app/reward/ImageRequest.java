package app.reward;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * One image load of the news feed; onBitmapLoaded receives the image for the view in target.
 */
public abstract class ImageRequest {
    public String url;
    public WeakReference<ImageView> target;
    public int placeholderResId;
    public int errorResId;
    public boolean skipMemoryCache;
    public boolean fadeIn;

    public abstract void onBitmapLoaded(String url, ImageView imageView, Bitmap bitmap, ImageSource source);
}
