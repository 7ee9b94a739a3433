/*
 * Fetches the login gift info off the main thread, then either ends quietly, calls onComplete at
 * once, or claims the pet and shows a reward card. Showing the card waits for the claim to return
 * a pet id and for the user info to be refreshed. In that case onComplete is only called when the
 * card's button is tapped.
 */
package app.dorneren.async

import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.umeng.analytics.MobclickAgent
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
* 查询奖励宠物信息：可领取时领取并展示奖励卡片，
* 不可领取时回调 onComplete
*/
suspend fun MainActivity.rewardPetsCoroutine2(onComplete: (() -> Unit)?) {
    try {
        var result = withContext(Dispatchers.IO) {
            RetrofitHolder.api.getLoginGiftInfo()
        }
        // A null info ends the call without onComplete. Inside apply, title(), price() and the
        // other getters are those of info.
        result.info?.apply {
            // Because apply is inline, this return leaves the whole function, and a failed
            // response never reaches onComplete.
            if (result.success().not()) return
            if (isAvailable().not()) {
                onComplete?.invoke()
                return
            }
            MobclickAgent.onEvent(this@rewardPetsCoroutine2, "sw_reward_pet")
            // The claim runs in lifecycleScope, so this function returns before it finishes, and
            // the claim stops if the activity's scope is cancelled.
            lifecycleScope.launch(Dispatchers.IO) {
                val petId = getRewardPet()
                // With no pet id the card stays hidden and onComplete is never called.
                if (petId != null) {
                    MobclickAgent.onEvent(baseContext, "receive_reward_pet")
                    loginInfoViewModel.fetchUserInfo {
                        viewBinding.rewardPetsCard.apply {
                            tvTitle.text = title()
                            tvWelcomeMsg.text = price()
                            tvSubTitle.text = subtitle()
                            Glide.with(this@rewardPetsCoroutine2).load(imageUrl()).into(imgPets)
                            btnGet.setOnClickListener {
                                onComplete?.invoke()
                                root.visibility = View.GONE
                                viewBinding.tabPet.performClick()
                                // The same navigation bar colour is applied when the card is shown
                                // and when it is dismissed.
                                window.navigationBarColor =
                                    ContextCompat.getColor(
                                        this@rewardPetsCoroutine2,
                                        R.color.color_B2303233
                                    )
                            }
                            root.visibility = View.VISIBLE
                            window.navigationBarColor =
                                ContextCompat.getColor(
                                    this@rewardPetsCoroutine2,
                                    R.color.color_B2303233
                                )
                        }
                    }
                }

            }
        }
    } catch (e: Exception) {
        // This catch covers the gift request and its checks; failures inside the launched claim
        // are not logged here.
        Log.e("MainActivity", "tryShowRewardPets: ${e.message}")
    }
}
