/*
 * Permission policy that forwards each event to PermissionHelper. Grant and denial pass on only
 * the second list, the boolean flag and the callback, and drop the activity and the first list.
 * Requests pass this handler itself along with the activity, the callback and the permission list.
 */
package app.reward;

import android.app.Activity;

import java.util.List;

public final class PermissionRequestHandler implements PermissionRequestPolicy {
    @Override
    public void onPermissionsDenied(Activity activity, List list, List list2, boolean z, PermissionCallback onPermissionCallback) {
        PermissionHelper.notifyDenied(list2, z, onPermissionCallback);
    }

    @Override
    public void onPermissionsGranted(Activity activity, List list, List list2, boolean z, PermissionCallback onPermissionCallback) {
        PermissionHelper.notifyGranted(list2, z, onPermissionCallback);
    }

    @Override
    public void requestPermissions(Activity activity, PermissionCallback onPermissionCallback, List list) {
        PermissionHelper.request(this, activity, onPermissionCallback, list);
    }
}
