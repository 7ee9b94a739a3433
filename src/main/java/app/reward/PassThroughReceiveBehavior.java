/*
 * Handles received content by returning all of it untouched, leaving every item as remaining for
 * the view's default handling.
 */
package app.reward;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentViewBehavior;

public final class PassThroughReceiveBehavior implements OnReceiveContentViewBehavior {
    /**
     * Holds no state, so one shared instance serves every view.
     */
    public static final PassThroughReceiveBehavior INSTANCE = new PassThroughReceiveBehavior();

    @Override
    public final ContentInfoCompat onReceiveContent(ContentInfoCompat contentInfoCompat) {
        return contentInfoCompat;
    }
}
