/*
 * Stand-in for the XXPermissions runtime-permission library (com.github.getActivity:XXPermissions,
 * served only by JitPack), under the name the app's code gives it. It asks for the permissions
 * through a headless fragment and answers the callback the way the library does: onGranted with
 * what was granted (and whether that is all), onDenied with what was refused (and whether the
 * user chose "don't ask again").
 */
package app.reward;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public final class PermissionHelper {

    /** The library's OnPermissionCallback. */
    public interface Callback {
        void onGranted(List<String> permissions, boolean all);

        default void onDenied(List<String> permissions, boolean never) {
        }
    }

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    public PermissionHelper(Context context) {
        this.context = context;
    }

    public static boolean hasPermission(Context context, String permission) {
        if (context == null) {
            return false;
        }
        // Below Android 6 every permission in the manifest is granted at install.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public PermissionHelper addPermission(String permission) {
        if (!permissions.contains(permission)) {
            permissions.add(permission);
        }
        return this;
    }

    public void request(Callback callback) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        Activity activity = findActivity(context);
        if (activity == null || activity.isFinishing()) {
            // Without an activity the system prompt cannot be shown.
            callback.onDenied(denied, false);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = new ArrayList<>(permissions);
        fragment.callback = callback;
        FragmentManager manager = activity.getFragmentManager();
        manager.beginTransaction().add(fragment, "PermissionHelper").commitAllowingStateLoss();
    }

    private static Activity findActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
        }
        return null;
    }

    /** Headless fragment that shows the system prompt and removes itself once it has answered. */
    @SuppressWarnings("deprecation")
    public static final class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 1025;
        List<String> permissions;
        Callback callback;

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            if (callback == null) {
                // Recreated by the system after the request was lost: nobody waits for an answer.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions.toArray(new String[0]), REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            if (requestCode != REQUEST_CODE || callback == null) {
                return;
            }
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < names.length; i++) {
                if (i < results.length && results[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(names[i]);
                } else {
                    denied.add(names[i]);
                }
            }
            Callback answer = callback;
            callback = null;
            Activity activity = getActivity();
            if (!granted.isEmpty()) {
                answer.onGranted(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                // A refusal the system no longer explains means "don't ask again" was chosen.
                boolean never = false;
                for (String permission : denied) {
                    if (activity != null && !activity.shouldShowRequestPermissionRationale(permission)) {
                        never = true;
                    }
                }
                answer.onDenied(denied, never);
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
