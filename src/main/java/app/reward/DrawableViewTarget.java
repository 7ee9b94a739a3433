/*
 * A Glide view target that puts the loaded resource into its ImageView as a Drawable; any other
 * resource type fails the cast.
 */
package app.reward;

import com.bumptech.glide.request.target.ViewTarget;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

/**
 * 将Drawable显示到ImageView上的目标
 */
public class DrawableViewTarget extends ViewTarget {

    public DrawableViewTarget(ImageView view) {
        super(view);
    }

    @Override
    public void setResource(@Nullable Object resource) {
        ((ImageView) view).setImageDrawable((Drawable) resource);
    }
}
