/*
 * Runs the splash ad step while the scope is active. On each pass the loop either starts one
 * splash ad and schedules the home screen, or waits 300 ms. After about 3 seconds of waiting it
 * goes to the main screen and reports why. The waiting is counted in activity.startTime, which
 * this loop advances.
 */
package app.reward

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import com.base.compact.ad.AdPosition
import com.renretro.dorneren.page.splash.SplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** SplashActivity 广告流程：最多 3 秒的超时轮询 */
internal suspend fun CoroutineScope.splashAdCoroutine(activity: SplashActivity) {
            while (isActive) {
                // 每轮读取开关状态
                val adOn = AdConfigStore.getConfig(AdPosition.SPLASH.name).enabled
                // The ad starts only when the ad SDK is initialised and the splash config switch is on.
                // Otherwise the loop waits, with each pass adding 300 ms to activity.startTime.
                if (AdSdk.initialized && adOn) {
                    val point = DisplayMetrics()
                    val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    windowManager.defaultDisplay.getMetrics(point)
                    // The ad height is the screen height passed through DensityUtils.pxToDp, less
                    // 82.
                    val adHeight = DensityUtils.pxToDp(activity, point.heightPixels.toFloat()) - 82
                    val createAd = AdLoader.create(
                        activity,
                        AdPosition.SPLASH.sid,
                        "splash"
                    )
                    createAd.adHeight = adHeight
                    createAd.adCount = 1
                    // The container and listener are set on both paths; only the call differs:
                    // load when the ad is not ready and show when it is.
                    if (!AdShowManager.isAdReady(AdPosition.SPLASH.sid, "splash")) {
                        createAd.adContainer = activity.viewBinding.adView
                        createAd.listener = activity.adListener
                        createAd.load()
                    } else {
                        // 广告已预加载好，直接展示
                        createAd.adContainer = activity.viewBinding.adView
                        createAd.listener = activity.adListener
                        createAd.show()
                    }
                    // The home screen is scheduled 5000 ms later whether the ad was loaded or
                    // shown, and then the loop ends.
                    activity.pendingStartHome(5_000L)
                    break
                } else if (activity.startTime < 3_000L) {
                    // 广告未开启时计时等待，最多 3 秒
                    activity.startTime += 300L
                    // From a startTime of 0, ten 300 ms waits bring it to 3000, and the next pass
                    // exits.
                    delay(300L)
                } else {
                    // 超时后结束等待
                    activity.navigateToMain()
                    // exit_st means the switch was on but the SDK was not initialised; exit_so
                    // means the switch was off.
                    StatsReporter.reportEvent("splash", if (adOn) "exit_st" else "exit_so")
                    break
                }
            }
}
