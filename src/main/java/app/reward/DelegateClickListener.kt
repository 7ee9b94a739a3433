package app.reward

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import app.dorneren.async.IndexSelectDialog
import app.dorneren.async.PetsFragment
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.page.function.habit.edit.EditHabitActivity
import com.renretro.dorneren.page.function.habit.success.HabitSuccessActivity
import com.renretro.dorneren.recharge.activity.RechargeActivity

/**
 * One click listener for several screens; [kind] picks the branch and the type [target] is cast
 * to, so a mismatched pair throws ClassCastException on click.
 */
class DelegateClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // The drink reminder dialog's close button.
            3 -> (target as DrinkDialog).dismissAllowingStateLoss()
            // The recharge dialog's recharge image opens the recharge page, then closes the dialog.
            5 -> {
                val dialog = target as StopDialog
                dialog.startActivity(
                    Intent(dialog.requireContext(), RechargeActivity::class.java).putExtra("from", "dialog")
                )
                dialog.dismissAllowingStateLoss()
            }
            // The check-in dialog's close button.
            6 -> (target as CheckInDialog).dismissAllowingStateLoss()
            // The pause dialog's resume button restarts the work countdown before closing.
            7 -> {
                val dialog = target as PauseDialogFragment
                PetServiceManager.finish()
                dialog.dismissAllowingStateLoss()
            }
            // A date row of the selector hands its view to the adapter's item callback.
            // The edit habit page's punch option label opens the picker at the current option;
            // PunchResultListener takes the pick back under "select_key".
            13 -> {
                val activity = target as EditHabitActivity
                IndexSelectDialog(
                    activity.resources.getStringArray(R.array.punch_option),
                    activity.habit.punchIndex
                ).show(activity.supportFragmentManager, "IndexSelectDialog")
            }
            15 -> (target as DefaultValues).onItemClick?.invoke(v)
            // The punch success page's back button saves the note, which then closes the page.
            17 -> (target as HabitSuccessActivity).saveExperience()
            // The tip under the Pets header: the login tip asks for login, the open-on-desktop tip
            // asks for the overlay permission while it is missing.
            26 -> {
                val fragment = target as PetsFragment
                val tip = v.getTag(R.id.tv_empty_pets)
                if (tip == R.string.home_login_tips) {
                    fragment.ensureLoggedIn("pets_tips")
                } else if (tip == R.string.home_open_float_tips
                    && !DesktopTracker.canDrawOverlays(fragment.requireContext())) {
                    fragment.startActivity(
                        Intent(
                            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + fragment.requireContext().packageName)
                        )
                    )
                }
            }
        }
    }
}
