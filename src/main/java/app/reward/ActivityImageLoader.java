package app.reward;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.manager.RequestManagerRetriever;

public final class ActivityImageLoader {

    /**
     * Loads url into target with a request tied to activity's lifecycle.
     */
    public static void load(RequestManagerRetriever retriever, Activity activity, String url, ImageView target) {
        retriever.get(activity).load(url).into(target);
    }
}
