package app.reward

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import app.dorneren.async.AdListenerBase
import app.dorneren.async.RewardAdManager
import app.dorneren.async.showToast
import com.contrarywind.listener.OnItemSelectedListener
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.page.main.pets.category.details.PetDetailsActivity
import kotlinx.coroutines.launch

/**
 * Fragment results answered by a dialog's buttons. kind 5: "skill_buy_unlock_confirmed" from the
 * skill or finger-effect buy dialog of the pet details screen ("from" SKILL_BUY_UNLOCK or
 * FINGER_BUY_UNLOCK); "is_buy" true pays the item with coins, false unlocks it with a rewarded
 * video. kind 2: the pet picker's wheel, whose settled item
 * becomes the picker's selection.
 */
class DialogResultListener(private val target: Any, private val kind: Int) : FragmentResultListener,
    OnItemSelectedListener {
    override fun onItemSelected(index: Int) {
        when (kind) {
            2 -> {
                val dialog = target as PetPickerDialog
                dialog.selectedPet = dialog.pets[index]
            }
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            5 -> {
                val activity = target as PetDetailsActivity
                // Without the item's data there is nothing to buy; checkFingerState has already
                // told the user about the network.
                val task = (if ("SKILL_BUY_UNLOCK" == result.getString("from")) activity.skillTask else activity.fingerTask)
                    ?: return
                if (result.getBoolean("is_buy", false)) {
                    activity.lifecycleScope.launch {
                        BuyInfoRequest(this, activity, task.code, activity.petId)
                    }
                } else {
                    showUnlockVideo(activity, task.code)
                }
            }
        }
    }

    /** Unlocks the skill or finger effect once the user has earned a rewarded video. */
    private fun showUnlockVideo(activity: PetDetailsActivity, code: String) {
        showRewardVideo(activity, "finger_unlock") {
            activity.lifecycleScope.launch {
                activity.requestToUnlockCoroutine2(this, activity.petId, code)
            }
        }
    }
}

/**
 * Shows the rewarded video for [placement] and runs [onRewarded] once the user has earned it. A
 * video that cannot be loaded or shown ends with the "show failed" toast.
 */
internal fun showRewardVideo(activity: Activity, placement: String, onRewarded: () -> Unit) {
    val ads = RewardAdManager.instance ?: RewardAdManager().also { RewardAdManager.instance = it }
    ads.listener = object : AdListenerBase() {
        override fun onAdLoaded(ad: MaxAd) {
            ads.show(placement)
        }

        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            ads.listener = null
            showToast(activity, R.string.reward_ad_show_failed)
        }

        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            ads.listener = null
            showToast(activity, R.string.reward_ad_show_failed)
        }

        override fun onLoadTimeOut() {
            ads.listener = null
            showToast(activity, R.string.reward_ad_show_failed)
        }

        override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
            ads.listener = null
            onRewarded()
        }

        override fun onAdHidden(ad: MaxAd) {
            ads.listener = null
        }
    }
    if (ads.isLoaded()) {
        ads.show(placement)
    } else {
        ads.load(activity)
    }
}
