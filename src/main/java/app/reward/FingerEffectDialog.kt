/*
 * Shows a dialog where the user turns a pet's finger effect on or off, keeping the switch in step
 * with EffectHelper and reporting analytics and task completion. Several actions need
 * READ_EXTERNAL_STORAGE first. When a permission request or an alert takes the user away,
 * pendingOpenSuccess and pendingSkinRestore carry the unfinished step to onResume, which finishes
 * it and clears both flags. onResume also resyncs the switch from EffectHelper.isOpened and saves
 * a JSON snapshot to preferences. Pet id, skin and name survive recreation through the saved-state
 * bundle, and activityProvider gates every switch click.
 */
package app.reward

import android.Manifest
import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.umeng.analytics.MobclickAgent
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import com.renretro.dorneren.page.main.pets.category.details.PetDetailsActivity
import org.json.JSONObject

class FingerEffectDialog : AppDialogFragment(R.layout.dialog_finger_effect) {
    /**
     * Assigned in onViewCreated. Any access before that throws, because the property is lateinit.
     */
    lateinit var mViewBinding: FingerEffectBinding
    var petId = ""
    var skinCode = ""
    var petName = ""
    /**
     * Set when enabling starts before EffectHelper reports the effect as enabled, so that onResume
     * logs the success event once the effect is open.
     */
    private var pendingOpenSuccess = false
    /**
     * When this is set, the next onResume loads skin0 if storage permission is held by then.
     */
    private var pendingSkinRestore = false

    /**
     * Called on every switch click, and only a non-null true result lets the click continue. It is
     * rebuilt in onViewStateRestored after recreation.
     */
    var activityProvider: (() -> Boolean)? = null

    /**
     * If the effect is already enabled, this logs success at once; otherwise it leaves the logging
     * to onResume. Without storage permission it only requests that permission. With permission it
     * loads the effect, checks the switch and reports both tasks.
     */
    fun enableFingerEffect() {
        val ctx = context ?: App.getInstance()
        if (EffectHelper.isEnabled(ctx)) {
            MobclickAgent.onEvent(ctx, "open_finger_effect_success_${petId}")
        } else {
            pendingOpenSuccess = true
        }
        if (!PermissionHelper.hasPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            PermissionHelper(context).apply {
                addPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                request(PermissionGrantCallback(this@FingerEffectDialog))
            }
        } else {
            context?.let { EffectHelper.loadFingerEffect(it, petId, skinCode) }
            mViewBinding.switchButton.isChecked = true

            reportTaskCompletedIfNeed("task_003")
            reportNoviceTaskCompletedIfNeed("bg_task_006")
        }
    }

    override fun onResume() {
        super.onResume()

        // Read once, so that the switch, the saved snapshot and both task reports all use the same
        // value.
        val hasOpen = EffectHelper.isOpened(requireContext(), petId)
        if (pendingSkinRestore && PermissionHelper.hasPermission(
                context,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) {
            EffectHelper.loadFingerEffect(requireContext(), petId, "skin0")
        }
        if (pendingOpenSuccess && hasOpen) {
            MobclickAgent.onEvent(
                requireContext(),
                "open_finger_effect_success_${petId}"
            )
        }
        // Cleared whether or not the pending step ran, so each step gets only one chance, at the
        // next resume.
        pendingOpenSuccess = false
        pendingSkinRestore = false

        mViewBinding.switchButton.isChecked = hasOpen

        if (hasOpen) {
            reportNoviceTaskCompletedIfNeed("bg_task_006")
        }

        notifier.update()
        try {
            // Any exception while building or writing the snapshot is ignored, so the task report
            // below still runs.
            OwnedPetsHolder.prefs
                .edit()
                .apply {
                    putString("open_effect", JSONObject().also {
                        it.put("pet_code", this@FingerEffectDialog.petId)
                        it.put("skin_code", this@FingerEffectDialog.skinCode)
                        it.put("has_open", hasOpen)
                    }.toString())
                    apply()
                }
        } catch (e: Exception) {
        }
        if (hasOpen) {
            reportTaskCompletedIfNeed("task_003")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read back in onViewStateRestored.
        outState.putString("pet_id", petId)
        outState.putString("pet_skin_name", skinCode)
        outState.putString("pet_pet_name", petName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Looks up a required child view and fails the same way a generated view binding does
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        mViewBinding = FingerEffectBinding(
            view as ConstraintLayout,
            requireChild(R.id.btn_close),
            requireChild(R.id.effect_view),
            requireChild(R.id.finger_effect_view),
            requireChild(R.id.switch_button),
            requireChild(R.id.switch_parent),
            requireChild(R.id.tv_title)
        )

        mViewBinding.tvTitle.text = String.format(getString(R.string.text_open_finger_effect), petName)

        mViewBinding.btnClose.setOnClickListener {
            dismiss()
        }

        mViewBinding.fingerEffectView.loadPet(petId, skinCode)

        // A tap with permission toggles the switch first, so the branch below sees the new switch
        // state.
        mViewBinding.switchParent.setOnClickListener {
            if (PermissionHelper.hasPermission(
                    context,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) {
                mViewBinding.switchButton.isChecked = !mViewBinding.switchButton.isChecked
            }
            // The click continues only when the provider returns true. A missing provider or a
            // false result ends it here.
            val checkFingerState = activityProvider?.invoke()
            if (checkFingerState == null || java.lang.Boolean.TRUE != checkFingerState) {
                return@setOnClickListener
            }
            if (mViewBinding.switchButton.isChecked) {
                // The switch is now on and the effect is already open, so there is nothing left to
                // do.
                if (EffectHelper.isOpened(requireContext(), petId)) {
                    return@setOnClickListener
                }
                // The alert's button loads skin0 and closes the dialog when permission is held.
                // Otherwise it requests permission and marks the restore as pending, unless the
                // denial is permanent.
                val dialog = AlertDialog.Builder(requireContext())
                    .setTitle(R.string.text_hint)
                    .setMessage(R.string.text_too_many_bg_effect_message)
                    .setPositiveButton(R.string.text_i_know) { dialog1, _ ->
                        dialog1.dismiss()
                        if (!PermissionHelper.hasPermission(
                                context,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            )
                        ) {
                            PermissionHelper(context).apply {
                                addPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                                request(object : PermissionGrantCallback(this@FingerEffectDialog) {
                                    override fun onDisMiss(
                                        fragment: AppDialogFragment,
                                        permanentlyDenied: Boolean
                                    ) {
                                        if (permanentlyDenied) {
                                            super.onDisMiss(fragment, permanentlyDenied)
                                        } else {
                                            pendingSkinRestore = true
                                        }
                                    }
                                })
                            }
                        } else {
                            EffectHelper.loadFingerEffect(
                                requireContext(),
                                petId,
                                "skin0"
                            )
                            mViewBinding.switchButton.isChecked = false
                            this@FingerEffectDialog.dismiss()
                        }
                    }
                    .create()
                // Set before the alert shows, so the next onResume loads skin0 once permission is
                // held.
                pendingSkinRestore = true

                dialog.show()
            } else {
                // The switch is now off. The effect is closed only after permission is granted,
                // and a denial that is not permanent is ignored.
                PermissionHelper(context).apply {
                    addPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    request(object : PermissionGrantCallback(this@FingerEffectDialog) {
                        override fun onGranted(fragment: AppDialogFragment) {
                            EffectHelper.closeFingerEffect(requireContext(), petId)

                        }

                        override fun onDisMiss(
                            fragment: AppDialogFragment,
                            permanentlyDenied: Boolean
                        ) {
                            if (permanentlyDenied) {
                                super.onDisMiss(fragment, permanentlyDenied)
                            }
                        }
                    })
                }
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let {
            // Restores the values written by onSaveInstanceState, then reloads the preview and the
            // title with them.
            petId = it.getString("pet_id").toString()
            skinCode = it.getString("pet_skin_name").toString()
            petName = it.getString("pet_pet_name").toString()

            mViewBinding.fingerEffectView.loadPet(petId, skinCode)

            mViewBinding.tvTitle.text =
                String.format(getString(R.string.text_open_finger_effect), petName)

            // This requires the host activity to be PetDetailsActivity; the cast throws for any
            // other host.
            activityProvider = {
                (activity as PetDetailsActivity).checkFingerState()
            }
        }
    }
}
