/*
 * Hands an image URL and target ImageView to a loader suited to the given context. A null context,
 * or an activity that is finishing or destroyed, is logged through ErrorLogger with the URL, and
 * the method returns without loading.
 */
package app.reward;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

public final class GlideHelper {

    public static void loadImage(final Context context, final String url, final ImageView target) {

        if (context == null) {
            ErrorLogger.e(Intrinsics.stringPlus("GlideHelper: context is null when load: ", url));
            return;
        }

        // An Activity gets Glide's RequestManagerRetriever from Glide.get and goes to
        // ActivityImageLoader. Any other context goes to ContextImageLoader.
        if (context instanceof Activity) {
            Activity activity;
            if (((Activity)context).isFinishing() || ((Activity)
                context).isDestroyed()) {
                ErrorLogger.e(Intrinsics.stringPlus("GlideHelper: activity is destroyed when load: ", url));
                return;
            }

            ActivityImageLoader.load(com.bumptech.glide.Glide.get(activity = (Activity) context).getRequestManagerRetriever(), activity, url, target);
        } else {
            ContextImageLoader.load(context, url, target);
        }
    }

}
