/*
 * Runs the pet reward flow. After canRewardPet passes, it logs an analytics event and refreshes
 * login data. On the main thread it then restyles the reward card and flies it toward the "mine"
 * icon along a quadratic curve. When the 500 ms animation ends, MineIconBounceAction runs with the
 * caller's callback.
 */
package app.reward

import android.animation.ValueAnimator
import android.graphics.Path
import android.graphics.PathMeasure
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.openadsdk.R
import com.umeng.analytics.MobclickAgent
import com.renretro.dorneren.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 领取宠物奖励：校验通过后上报事件、隐藏奖励卡片，并沿贝塞尔曲线把卡片飞向“我的”图标。
 */
class RewardPetsAction(
    private val activity: MainActivity,
    private val callback: () -> Unit
) {

    suspend fun run() {
        if (!activity.canRewardPet()) return

        MobclickAgent.onEvent(activity.baseContext, "receive_reward_pet")
        activity.loginViewModel.refresh(null)
        // run returns after launching this block and does not wait for the animation.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            activity.viewBinding.rewardPetsCard.avatarFrame.background = null
            activity.viewBinding.rewardPetsCard.nameText.visibility = View.GONE
            activity.viewBinding.rewardPetsCard.avatarImage.cornerTopLeft =
                activity.viewBinding.rewardPetsCard.avatarImage.dp2px(0).toFloat()
            activity.viewBinding.rewardPetsCard.avatarImage.cornerTopRight =
                activity.viewBinding.rewardPetsCard.avatarImage.dp2px(0).toFloat()
            activity.viewBinding.rewardPetsCard.avatarImage.cornerBottom =
                activity.viewBinding.rewardPetsCard.avatarImage.dp2px(16).toFloat()
            activity.window.navigationBarColor = ContextCompat.getColor(activity, R.color.white)
            val startView = activity.viewBinding.rewardPetsCard.body
            val endView = activity.viewBinding.iconMine

            val bounceAction = MineIconBounceAction(activity, callback)
            val start = IntArray(2).also { startView.getLocationOnScreen(it) }
            val end = IntArray(2).also { endView.getLocationOnScreen(it) }
            // Start and end are view centres in screen coordinates, so the path is not relative to
            // any parent layout.
            val startX = start[0] + startView.width / 2f
            val startY = start[1] + startView.height / 2f
            val endX = end[0] + endView.width / 2f
            val endY = end[1] + endView.height / 2f

            val path = Path().apply {
                moveTo(startX, startY)
                val controlX = (startX + endX) / 2f
                // The control point sits midway across at the start height. For example, start
                // (100,800) and end (500,1600) give control (300,800), so the card leaves
                // horizontally and then curves down to the icon.
                val controlY = startY
                quadTo(controlX, controlY, endX, endY)
            }

            val pathMeasure = PathMeasure(path, false)

            val currentPosition = FloatArray(2)
            // The animated value is a distance along the path, from 0 to its full length.
            // PathAnimationListener turns it into a point, reusing currentPosition.
            val animator = ValueAnimator.ofFloat(0f, pathMeasure.length).apply {
                duration = 500
                // Accelerating makes the card start slowly and speed up as it nears the icon.
                interpolator = AccelerateInterpolator()

                addListener(AnimationEndListener(bounceAction))

                addUpdateListener(
                    PathAnimationListener(
                        pathMeasure, currentPosition, startView,
                        startX, startY
                    )
                )
            }

            animator.start()
        }
    }
}
