/*
 * Dialog that turns a per-pet finger effect on and off through a switch, keyed by petId and
 * skinCode. The effect permission only decides when success is logged: if it is missing,
 * grantedPending defers that event to onResume. Storage read permission gates applying the effect;
 * a partial grant sets storagePending so onResume applies it. onResume also syncs the switch to
 * the real effect state, sends task reports and saves that state as JSON. The pet fields survive
 * recreation through onSaveInstanceState and onViewStateRestored.
 */
package app.dorneren.async

import android.Manifest
import android.os.Bundle
import android.view.View
import com.umeng.analytics.MobclickAgent
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import com.renretro.dorneren.page.main.pets.category.details.PetDetailsActivity
import org.json.JSONObject

class FingerEffectDialog : BaseDialogFragment(R.layout.dialog_finger_effect) {

    lateinit var mViewBinding: FingerEffectBinding

    var petName = ""

    var petId = ""

    var skinCode = ""

    companion object {
        const val DEFAULT_VALUE = 0
    }

    var openStateProvider: (() -> Boolean)? = null

    /**
     * Logs success now if permission is already granted, otherwise defers it. The effect is
     * applied right away only when storage read permission is held; otherwise a request is made
     * and the callback decides.
     */
    fun enableFingerEffect() {
        val context = context ?: App.getInstance()
        val opened = EffectHelper.isPermissionGranted(context)
        if (opened) {
            MobclickAgent.onEvent(
                context,
                "open_finger_effect_success_" + petId
            )
        } else {
            grantedPending = true
        }
        // 检测是否有读取存储的权限
        if (!PermissionRequester.hasPermission(this.context, Manifest.permission.READ_EXTERNAL_STORAGE)
        ) {
            PermissionRequester(this.context).apply {
                addPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                request(
                    PermissionResultCallback(
                        this@FingerEffectDialog
                    )
                )
            }
        } else {
            this.context?.let { EffectHelper.applyEffect(it, petId, skinCode) }
            mViewBinding.switchButton.isChecked = true
            TaskReporter.reportTask("task_003")
            TaskReporter.reportBgTask("bg_task_006")
        }
    }

    override fun onResume() {
        super.onResume()
        val opened = EffectHelper.isEffectOpen(requireContext(), petId)
        if (storagePending && PermissionRequester.hasPermission(
                context,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) {
            EffectHelper.applyEffect(requireContext(), petId, skinCode)
        }
        // Success is logged here only for an enable started while permission was missing, and only
        // if the effect is now open.
        if (grantedPending && opened) {
            MobclickAgent.onEvent(
                requireContext(),
                "open_finger_effect_success_" + petId
            )
        }
        // Cleared on every resume, so a pending flag is acted on at most once, by the first resume
        // after it was set.
        grantedPending = false
        storagePending = false
        mViewBinding.switchButton.isChecked = opened
        if (opened) {
            TaskReporter.reportBgTask("bg_task_006")
        }
        PetNotificationManager.getInstance(context).showNotification()
        // Stored as, for example, {"pet_code":petId,"skin_code":skinCode,"has_open":true} under
        // open_effect; a failure is ignored.
        try {
            val json = JSONObject()
            json.put("pet_code", petId)
            json.put("skin_code", skinCode)
            json.put("has_open", opened)
            val editor = EffectPrefs.prefs.edit()
            editor.putString("open_effect", json.toString())
            editor.apply()
        } catch (e: Exception) {
            // saving the effect state is best effort
        }
        if (opened) {
            TaskReporter.reportTask("task_003")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("pet_id", petId)
        outState.putString("pet_skin_name", skinCode)
        outState.putString("pet_pet_name", petName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mViewBinding = FingerEffectBinding.bind(view)

        mViewBinding.titleView.text = String.format(
            getString(R.string.text_open_finger_effect),
            petName
        )

        mViewBinding.closeButton.setOnClickListener {
            onNegativeAction()
        }

        mViewBinding.fingerEffectView.setEffect(petId, skinCode)

        mViewBinding.switchParent.setOnClickListener { onSwitchClick() }
    }

    /**
     * The switch is read before any change: unchecked means turn on, checked means turn off.
     */
    private fun onSwitchClick() {
        if (!mViewBinding.switchButton.isChecked) {
            enableFingerEffect()
        } else {
            EffectHelper.disableEffect(requireContext())
        }
    }

    private var grantedPending = false
    private var storagePending = false

    private class PermissionResultCallback(dialog: FingerEffectDialog) :
        RequestPermissionsCallback<FingerEffectDialog>(dialog) {

        override fun onPartialPermissionsGranted(
            permissions: MutableList<String>,
            deniedPermissions: MutableList<String>
        ) {
            // The callback reaches the dialog through requester and does nothing once it is null.
            val dialog = requester ?: return
            // Only marks the wait; onResume applies the effect if storage permission is held by
            // then.
            dialog.storagePending = true
        }

        override fun onPermissionsDenied(
            permissions: MutableList<String>,
            deniedPermissions: MutableList<String>
        ) {
            val dialog = requester ?: return
            // A denial undoes the switch and the effect together and tells the user.
            dialog.mViewBinding.switchButton.isChecked = false
            EffectHelper.disableEffect(dialog.context)
            ToastUtils.show(
                R.string.failed_open_feature,
                dialog.context?.getString(R.string.failed_open_feature)
            )
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let {
            // toString turns a missing key into the text "null" rather than failing.
            petId = it.getString("pet_id").toString()
            skinCode = it.getString("pet_skin_name").toString()
            petName = it.getString("pet_pet_name").toString()

            mViewBinding.fingerEffectView.setEffect(petId, skinCode)
            mViewBinding.titleView.text = String.format(
                getString(R.string.text_open_finger_effect),
                petName
            )

            // The cast assumes the host is a PetDetailsActivity; it runs when the provider is
            // invoked, not here.
            openStateProvider = { (activity as PetDetailsActivity).checkFingerState() }
        }
    }
}
