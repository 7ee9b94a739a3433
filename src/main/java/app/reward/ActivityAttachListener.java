/*
 * Single-method callback interface that is handed an Activity instance.
 */
package app.reward;

import android.app.Activity;

public interface ActivityAttachListener {
    void onActivityAttached(Activity activity);
}
