/*
 * Shows the launch screen and decides when to leave it for MainActivity. onCreate inflates a
 * ConstraintLayout that holds an ad view. If the stored policy-agreement flag is false, it
 * overlays a policy view; otherwise it starts the splash ad coroutine. Ad callbacks route through
 * pendingStartHome, which keeps a single delayed jump and cancels the one before it. homeStarted
 * makes navigateToMain act only once before the activity finishes.
 */
package com.renretro.dorneren.page.splash

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.base.compact.ad.view.AutoRefreshAdView
import com.umeng.analytics.MobclickAgent
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.MainActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.reward.AdError
import app.reward.AdListener
import app.reward.AppPrefs
import app.reward.PolicyView
import app.reward.splashAdCoroutine
import app.reward.SplashBinding

class SplashActivity : AppCompatActivity() {
    companion object {
        private const val ZERO = 0
    }

    /**
     * Assigned in onCreate before any other member reads it; its container hosts the policy
     * overlay.
     */
    lateinit var viewBinding: SplashBinding

    // 是否跳转过首页，如果已跳转，则为true
    var homeStarted = false

    var startTime: Long = 0L


    /**
     * The jump currently scheduled by pendingStartHome; onAdShow cancels it so an earlier timer
     * cannot leave the screen while an ad is visible.
     */
    var splashJob: Job? = null

    /**
     * 未同意隐私政策时展示的View
     */
    val adView =
        lazy { PolicyView(this, SplashPolicyCallback(this)) }

    val adListener = object : AdListener {
        override fun onAdError(error: AdError?) {
            // An error arriving while the activity is already going away schedules nothing;
            // otherwise the home screen follows after 2000 ms.
            if (isFinishing || isDestroyed) {
                return
            }
            SystemClock.uptimeMillis()
            pendingStartHome(2000L)
        }

        override fun onAdFailed(message: String?) {
            // Failure and close use a zero delay, but still go through pendingStartHome so any
            // earlier pending jump is cancelled.
            pendingStartHome(ZERO.toLong())
        }

        override fun onAdShow() {
            splashJob?.cancel()
        }

        override fun onAdClose() {
            pendingStartHome(ZERO.toLong())
        }

        override fun onAdClick(message: String?) {
        }

        override fun onAdSkip(message: String?) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets the layout extend behind the status bar.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        val view = layoutInflater.inflate(R.layout.activity_splash, null, false)
        // Fails at once with the resource name if the layout lacks ad_view, instead of failing
        // later on a null view.
        val autoRefreshAdView = ViewBindings.findChildViewById<AutoRefreshAdView>(view, R.id.ad_view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.ad_view)
            )
        val layout = view as ConstraintLayout
        viewBinding = SplashBinding(layout, autoRefreshAdView, layout)
        setContentView(layout)
        // A missing key reads as false, so a first launch always shows the policy overlay.
        if (!AppPrefs.prefs.getBoolean("IS_USER_AGREE_POLICY", false)) {
            // 用户未同意隐私政策，需要显示隐私政策
            val layoutParams =
                ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT)

            // MATCH_CONSTRAINT together with all four edges pinned to the parent makes the overlay
            // fill the container.
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID

            viewBinding.container.addView(adView.value, layoutParams)

            val color = ContextCompat.getColor(this, R.color.color_B2303233)
            window.navigationBarColor = color
        } else {
            startTime = 0L
            // Runs in lifecycleScope, so the ad flow is cancelled when the activity is destroyed.
            lifecycleScope.launch { splashAdCoroutine(this@SplashActivity) }
        }
        // Logged on every onCreate, whichever branch ran.
        MobclickAgent.onEvent(this, "splash_launch")
    }

    /**
     * 开屏流程控制。
     * 延时结束后跳转到首页，重复调用会取消上一次的跳转动作
     *
     * @param delay        开屏时间
     */
    fun pendingStartHome(delay: Long) {
        // Launches the new job before cancelling the old one. Example: an error schedules 2000 ms,
        // then a close calls with 0; the 2000 ms job is cancelled and home opens at once.
        val job = lifecycleScope.launch {
            delay(delay)
            navigateToMain()
        }
        splashJob?.cancel()
        splashJob = job
    }

    fun navigateToMain() {
        // Guards against two jobs, or a direct call, both reaching this point.
        if (homeStarted) {
            return
        }
        homeStarted = true
        // When launched with the "from" extra equal to "main", only finish; otherwise open
        // MainActivity with a fade transition first.
        if ("main" != intent.getStringExtra("from")) {
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out)
        }
        finish()
    }

    /**
     * Takes the policy overlay off the container and sets the navigation bar back to white.
     */
    fun removeSplashAd() {
        viewBinding.container.removeView(adView.value)

        val color = ContextCompat.getColor(this, com.bytedance.sdk.openadsdk.R.color.white)

        window.navigationBarColor = color
    }
}
