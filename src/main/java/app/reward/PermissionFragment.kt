package app.reward

import android.app.Fragment
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper

/**
 * Headless fragment that opens the overlay-permission settings page and reports the outcome to
 * [callback] when the user returns. It removes itself afterwards (see DispatchRunnable2 case 3).
 */
@Suppress("DEPRECATION")
class PermissionFragment : Fragment() {

    companion object {
        /** Set by DesktopTracker.requestPermissionFromActivity; cleared once it has answered. */
        @JvmField
        var callback: BooleanCallback? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DesktopTracker.requestOverlayPermission(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 199) {
            // Some ROMs report the new permission state only a moment after the settings page
            // closes, so the check is posted with a short delay.
            Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable2(this, 3), 500)
        }
    }
}
