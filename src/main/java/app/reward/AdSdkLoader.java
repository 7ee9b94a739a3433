/*
 * Contract for an ad source that loads a request and reports to a listener, then shows the result
 * inside a ViewGroup.
 */
package app.reward;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public interface AdSdkLoader {

    void load(Context context, AdLoadRequest request, AdLoadListener loadCallback);

    <T extends ViewGroup> boolean show(Activity activity, T adContainer, String adSourceKey, AdListener callback);

    boolean isReady();

    void destroy();

    void release();
}
