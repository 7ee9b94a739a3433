package app.dorneren.async

import android.view.View
import android.view.ViewStub
import androidx.core.content.edit
import app.reward.AppPrefs
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.MainActivity

/**
 * Binds the last newbie guide overlay. kind 0 (MainActivity): "action" finishes the guide, "close"
 * asks whether to abandon it.
 */
class CompletedGuideInflateListener(private val activity: MainActivity, private val kind: Int) :
    ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub, inflated: View) {
        if (kind != 0) return
        inflated.findViewById<View>(R.id.action)?.setOnClickListener {
            // Step 70 marks the guide as finished, so the next launch runs the home startup.
            AppPrefs.prefs.edit { putInt("pet_detail_guide_step", 70) }
            activity.isInNewbieGuide = false
            activity.guideCallback.remove()
            activity.viewBinding.completedNewbieGuide.visibility = View.GONE
        }
        inflated.findViewById<View>(R.id.close)?.setOnClickListener {
            activity.showConfirmAbandonGuideDialog()
        }
    }
}
