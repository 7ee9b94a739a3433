package app.reward

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import com.renretro.beautify.collection.pets.R
import java.lang.ref.WeakReference

/**
 * Answer to the finger effect dialog's storage permission request. By default a grant turns the
 * effect on, and a denial the user made permanent sends them to the app's settings page.
 */
open class PermissionGrantCallback(fragment: AppDialogFragment) : PermissionHelper.Callback {
    // The request can outlive the dialog, so only a weak reference is kept.
    private val fragmentRef = WeakReference(fragment)

    override fun onGranted(permissions: List<String>, all: Boolean) {
        val fragment = fragmentRef.get() ?: return
        if (all && fragment.isAdded) onGranted(fragment)
    }

    override fun onDenied(permissions: List<String>, never: Boolean) {
        val fragment = fragmentRef.get() ?: return
        if (fragment.isAdded) onDisMiss(fragment, never)
    }

    open fun onGranted(fragment: AppDialogFragment) {
        (fragment as? FingerEffectDialog)?.enableFingerEffect()
    }

    /**
     * The prompt closed without a grant; [permanentlyDenied] is true when the system will not ask
     * again.
     */
    open fun onDisMiss(fragment: AppDialogFragment, permanentlyDenied: Boolean) {
        if (!permanentlyDenied) return
        val context = fragment.requireContext()
        Toast.makeText(context, R.string.error_please_open_write_permission, Toast.LENGTH_SHORT).show()
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
        )
    }
}
