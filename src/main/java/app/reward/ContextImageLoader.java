/*
 * Loads the image at url into target with Glide, using a request manager obtained from the given
 * context.
 */
package app.reward;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public final class ContextImageLoader {

    public static void load(Context context, String url, ImageView target) {
        Glide.with(context).load(url).into(target);
    }
}
