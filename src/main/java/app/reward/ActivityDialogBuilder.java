/*
 * Binds the shared dialog builder base to an Activity by passing it straight to the superclass.
 */
package app.reward;

import android.app.Activity;

public class ActivityDialogBuilder extends BaseDialogBuilder<ActivityDialogBuilder> {
    public ActivityDialogBuilder(Activity activity) {
        super(activity);
    }
}
