package app.dorneren.async

import android.view.View
import android.view.ViewStub
import androidx.lifecycle.lifecycleScope
import app.reward.NewbieGuideRewardViewModel
import app.reward.ServiceLocator
import app.reward.acquireReward
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.MainActivity
import kotlinx.coroutines.launch

/**
 * Binds the last newbie guide overlay. kind 0 (MainActivity): "action" claims the beginner gift
 * (acquireReward), which ends the guide; "close" asks whether to give the guide up.
 */
class CompletedGuideInflateListener(private val activity: MainActivity, private val kind: Int) :
    ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub, inflated: View) {
        if (kind != 0) return
        // The gift's amount, shown once it is claimed; a relaunch at this step has not asked yet.
        ServiceLocator.provider.get(NewbieGuideRewardViewModel::class.java).fetchInfo()
        inflated.findViewById<View>(R.id.action)?.setOnClickListener {
            activity.lifecycleScope.launch { activity.acquireReward(this) }
        }
        inflated.findViewById<View>(R.id.close)?.setOnClickListener(MainActivityClickListener(activity, 1))
    }
}
