/*
 * Shows the farm screen and runs its reward flow. onViewCreated wires the click handlers, a state
 * observer on farmViewModel and a resumed-only coroutine, while two child fragment results in
 * onCreate both send refreshAction into checkAdThenRun. checkAdThenRun needs a network, then
 * either loads a rewarded ad through a shared RewardAdManager or runs the action at once. The
 * action, playRewardAnimation, flies ten icons and on arrival launches collectAnimJob, calls
 * updateProgress(0) and pulses the user icon. updateProgress keeps the collect button pulsing only
 * while the value is above zero.
 */
package app.reward

import app.dorneren.async.GUIDE_BOOK_STEPS
import app.dorneren.async.LoginInfoViewModel
import app.dorneren.async.RewardAdListener
import app.dorneren.async.RewardAdManager
import app.dorneren.async.showToast

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.base.compact.ad.AdPosition
import com.umeng.analytics.MobclickAgent
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import com.renretro.dorneren.databinding.FragmentFarmBinding
import com.renretro.dorneren.page.main.mine.play.PlayIntroduceActivity
import com.renretro.dorneren.viewbingding.viewBinding
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.abs

class FarmFragment : Fragment(R.layout.fragment_farm) {

    var farmHelper: FarmHelper? = null
    val binding by viewBinding(FragmentFarmBinding::bind)
    val farmViewModel: LoginInfoViewModel = ServiceLocator.provider.get(LoginInfoViewModel::class.java)

    /**
     * Non-null exactly while the collect button pulse runs; updateProgress checks it so repeated
     * positive values never start a second animator.
     */
    var collectAnimator: Animator? = null

    /**
     * One lambda instance reused by both fragment result listeners, so every direct path through
     * checkAdThenRun ends in playRewardAnimation.
     */
    val refreshAction: () -> Unit = {
        playRewardAnimation()
    }

    var startTime = SystemClock.uptimeMillis()

    var collectIntervalMs = 100000L

    var pendingAction: Job? = null

    /**
     * Created on first use, falling back to the application instance when the fragment has no
     * activity at that moment.
     */
    val rewardHelper: AdLoadingState by lazy {
        AdLoadingState(activity ?: App.getInstance())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the fragment as lifecycle owner, so results arrive once it is at least
        // started; both keys lead to the same flow.
        childFragmentManager.setFragmentResultListener("confirm_create_farm", this) { _, _ ->
            this.checkAdThenRun(refreshAction)
        }
        childFragmentManager.setFragmentResultListener("ad_rd", this) { _, _ ->
            this.checkAdThenRun(refreshAction)
        }
    }

    override fun onResume() {
        super.onResume()

        MobclickAgent.onEvent(requireContext(), "sw_farm")

        // Runs on every resume, so the light status bar icons are set again after returning from
        // another screen.
        val controller = ViewCompat.getWindowInsetsController(requireActivity().window.decorView)
        controller?.isAppearanceLightStatusBars = false
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Pads the root by the status bar height and returns the insets unconsumed, so child views
        // still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            v.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
            insets
        }

        binding.farmInstructions.setOnClickListener {
            startActivity(Intent(requireContext(), PlayIntroduceActivity::class.java)
                .setAction("com.renretro.beautify.collection.pets.action.YUANQI_FACTORY"))
        }
        binding.collectBubbles.setOnClickListener(ClickDispatcher(this, 27))
        binding.upgradeFarm.setOnClickListener { lifecycleScope.launch { upgradeFarm() } }
        binding.userInfoPanel.root.setOnClickListener(ActionClickListener(this, 28))

        // Bound to the view lifecycle, so the observer stops when the view is destroyed even if
        // the fragment lives on.
        farmViewModel.state.observe(viewLifecycleOwner, ObserverDispatcher(this, 5))

        // launchWhenResumed suspends the block whenever the fragment drops below resumed.
        lifecycleScope.launchWhenResumed { FarmLaunchCoroutine(this@FarmFragment) }

        binding.vipFarm.setOnClickListener {
            ReportFeedback().show(
                childFragmentManager, ""
            )
        }
    }

    fun launchFarmUpdate() {
        lifecycleScope.launch {
            queryFarmStatus()
        }
    }

    /**
     * 在内容区生成 10 个小球做飞行动画，结束后：
     * 1、启动协程
     * 2、进度归零
     * 3、用户信息面板图标做缩放动画
     */
    private fun playRewardAnimation() {
        val originCoordinates = IntArray(2)
        binding.userInfoPanel.icon.getLocationOnScreen(originCoordinates)

        val onArrived: () -> Unit = {
            lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> }) {
                collectAnimJob(this@FarmFragment)
            }

            // 进度归零
            updateProgress(0)

            // 图标缩放动画
            val icon = binding.userInfoPanel.icon
            val fs = floatArrayOf(1f, 1.2f, 1.4f, 1.2f, 1f)
            ValueAnimator.ofFloat(*fs)
                .also { valueAnimator ->
                    valueAnimator.addListener(SimpleAnimatorListener(null))
                    valueAnimator.duration = 500
                    valueAnimator.interpolator = LinearInterpolator()
                    valueAnimator.addUpdateListener {
                        icon.scaleX = (it.animatedValue as Float)
                        icon.scaleY = (it.animatedValue as Float)
                        icon.invalidate()
                    }
                }.start()
        }

        // 小球飞行
        val targetCoordinates = IntArray(2)
        binding.bubbleProcess.getLocationOnScreen(targetCoordinates)
        val metrics = DisplayMetrics()
        (App.getInstance().getSystemService(Context.WINDOW_SERVICE) as WindowManager)
            .defaultDisplay.getRealMetrics(metrics)
        // These are pixel offsets, not dp: on a 1080-pixel-wide screen with the bar's top at y
        // 600, the point is (952, 742). Real metrics include the system bar areas.
        val desc = intArrayOf(metrics.widthPixels - 128, targetCoordinates[1] + 142)
        // Each icon is added to binding.content before animating and sized from
        // DimensionUtils.toPixels truncated to Int.
        val balls = (0 until 10).map {
            ImageView(requireContext()).apply {
                setImageResource(R.drawable.ic_yuanqi_20)
                binding.content.addView(this, ConstraintLayout.LayoutParams(
                    DimensionUtils.toPixels(1, 20f, 0.5f).toInt(), DimensionUtils.toPixels(1, 20f, 0.5f).toInt()
                ))
            }
        }

        ViewFlyAnimator.animatesView(
            balls,
            desc,
            originCoordinates,
            500,
            CollectAnimJobListener(balls, this@FarmFragment, onArrived)
        )
    }

    /**
     * 网络不可用时提示失败；不在引导步骤中且广告位开启时展示激励广告，否则直接执行 [reward]
     */
    fun checkAdThenRun(reward: () -> Unit) {
        // Without a network the reward never runs, even during the guide steps.
        if (!NetworkUtils.isAvailable(requireContext())) {
            showToast(requireContext(), R.string.reward_ad_show_failed)
            return
        }

        // Defaults to 10 when no step is stored; a step found in GUIDE_BOOK_STEPS skips the ad
        // check and runs reward directly.
        val guideStep = AppPrefs.prefs.getInt(
            "pet_detail_guide_step",
            10
        )

        if (!GUIDE_BOOK_STEPS.contains(guideStep)) {
            val position = AdPosition.OBTAIN_YUANQI_EXTRA
            if (AdConfigStore.getConfig(position.name).enabled) {
                if (AdConfigStore.getConfig(position.name).enabled) {
                    rewardHelper.showLoading()
                    // Reuses the stored RewardAdManager or creates and stores one. The listener is
                    // replaced on every call so it points at this fragment, and reward itself is
                    // not called on this path.
                    val operation = RewardAdManager.instance ?: RewardAdManager().also { RewardAdManager.instance = it }
                    operation.listener = RewardAdListener(this@FarmFragment, operation)
                    operation.load(requireActivity())
                    return
                }
                Toast.makeText(requireContext(), R.string.reward_ad_show_failed, Toast.LENGTH_SHORT)
                    .show()
                return
            }
        }
        // Reached when the guide step is in GUIDE_BOOK_STEPS or the ad position is disabled.
        reward()
    }

    /**
     * 刷新进度条
     */
    fun updateProgress(it: Int) {
        // 有可领取的气泡时启用领取按钮，并让按钮做“心跳”动画
        if (it > 0) {
            binding.collectBubbles.isEnabled = true
            if (this.collectAnimator == null) {
                ObjectAnimator
                    .ofFloat(binding.collectBubbles, PulseProperty, *floatArrayOf(0.9f, 1f, 1.1f, 1f))
                    .also {
                        // Loops forever, playing 0.9, 1, 1.1, 1 forward and then backward, 3000 ms
                        // each way, until the else branch cancels it.
                        it.repeatCount = ValueAnimator.INFINITE
                        it.repeatMode = ValueAnimator.REVERSE
                        it.duration = 3000
                        it.interpolator = LinearInterpolator()
                        this.collectAnimator = it
                    }.start()
            }
        } else {
            binding.collectBubbles.isEnabled = false
            this.collectAnimator?.cancel()
            this.collectAnimator = null
        }
        binding.collectBubbles.isEnabled = it > 0
        var prevVal = binding.bubbleProcess.progress
        // Progress is the value divided by 10, and the duration is 25 ms per unit of change. For
        // example, going from 0 to it = 300 moves the bar to 30 in 750 ms, and an unchanged value
        // yields 0 ms.
        var currentVal = it.toFloat() / 10
        var animator = ObjectAnimator.ofFloat(binding.bubbleProcess, "progress", prevVal, currentVal)
            .also {
                it.duration = (abs(prevVal - currentVal) * 2500 / 100f).toLong()
                it.interpolator = LinearInterpolator()
            }
        animator.start()
    }
}
