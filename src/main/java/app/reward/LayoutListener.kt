/*
 * One adapter object serves as the callback for pay results, value conversion, tab selection,
 * window insets and fragment results. Each callback casts `target` to the type it expects, and
 * several branch on `kind` to choose that type. If the `kind` and `target` passed to the
 * constructor do not match, the cast throws `ClassCastException` when the callback fires. Most
 * handlers move work to the main thread, show toasts or start screens, and none of them keeps
 * state beyond the constructor values.
 */
package app.reward

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.FragmentResultListener
import app.dorneren.async.BundleMaps
import app.dorneren.async.DimenUtils
import app.dorneren.async.EventBundles
import app.dorneren.async.MineFragment
import app.dorneren.async.PetsFragment
import app.dorneren.async.isNetworkAvailable
import app.dorneren.async.openPetsRecharge
import com.base.compact.ad.AdPosition
import com.umeng.analytics.MobclickAgent
import com.obrora.pay_wx.activity.BuyIntroduceActivity
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import com.renretro.dorneren.page.main.book.detail.BookDetailActivity
import com.renretro.dorneren.page.main.pets.category.details.preview.PhotoPreviewActivity
import com.renretro.dorneren.page.main.pets.tasks.TasksActivity
import java.util.HashMap

/** Shared callback adapter; [kind] selects how [target] is handled. */
class LayoutListener(private val target: Any, private val kind: Int) : ResetListener, PayCallbackHost.PayResultCallback, ValueProvider, TabSelectedListener, FragmentResultListener, OnApplyWindowInsetsListener, PetAdapter.PetClickListener {

    override fun reset() {
    }

    override fun onPayResult(success: Boolean, errorCode: Int, message: String) {
        // Kind 1 hands the result to the purchase screen on the main thread; every other kind
        // reports a refund outcome against a view.
        when (kind) {
            1 -> {
                target as BuyIntroduceActivity
                MainThreadPoster.postToMain(PayResultRunnable(target, success, message, errorCode))
            }

            else -> {
                target as View
                // Success logs "rd_ss" and shows the refund-submitted toast; failure logs "rd_fl"
                // with the value "other_reason" and shows the refund-failed toast.
                if (success) {
                    AnalyticsManager.getInstance()
                        .onEvent(target.context, "rd_ss")
                    Toast.makeText(
                        target.context,
                        R.string.title_refund_commit_success,
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    AnalyticsManager.getInstance()
                        .onEventWithValue(target.context, "rd_fl", "other_reason")
                    Toast.makeText(
                        target.context,
                        R.string.text_refund_fail,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    /**
     * Ignores `obj` and `kind`. The result is the converted value, or null when conversion yields
     * null or `isValid` rejects it.
     */
    override fun provide(t: AdProvider?, obj: String): Any? {
        @Suppress("UNCHECKED_CAST")
        target as ResultMapper<Any?>
        val `data` = target.convert(t)
        return if (`data` == null || !target.isValid(`data`)) {
            null
        } else `data`

    }


    /**
     * The selected position is ignored: any tab posts the same runnable with argument 2.
     */
    override fun onSelected(position: Int) {
        target as PayFragment
        MainThreadPoster.postToMain(FloatingMenuRunnable(target, 2))
    }


    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        when (kind) {
            9 -> {
                target as FunctionsFragment
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                val cutoutTop = insets.displayCutout?.safeInsetTop ?: 0

                // The larger of the two is used, for example a cutout inset of 80 and a status bar
                // of 63 give 80.
                val topInset = maxOf(cutoutTop, systemBars.top)

                target.viewBinding.virtualStatusBar.setGuidelineBegin(topInset)

                // Returning CONSUMED stops these insets from being passed on to child views.
                return WindowInsetsCompat.CONSUMED
            }

            else -> {
                target as PhotoPreviewActivity
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                val cutout = insets.displayCutout
                // Same max rule as kind 9, but applied as top padding on the title bar.
                val topPadding = maxOf(cutout?.safeInsetTop ?: 0, systemBars.top)
                target.mViewBinding.titleBar.updatePadding(top = topPadding)
                target.mViewBinding.btnBottom.updateLayoutParams<
                        ViewGroup.MarginLayoutParams
                        > {
                    // The button sits above the bottom system bar, plus a fixed extra spacing from
                    // DimenUtils.
                    bottomMargin =
                        systemBars.bottom + DimenUtils.applyDimension(1, 16f, 0.5f).toInt()
                }
                return WindowInsetsCompat.CONSUMED
            }
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            5 -> {
                target as AddHabitFragment
                // A result without "is_vip" counts as VIP, so it opens the recharge page and shows
                // no ad.
                val isVip: Boolean = result.getBoolean("is_vip", true)
                // A missing "habit_data" entry gives null, which is passed on to the save action
                // unchanged.
                val parcelable =
                    result.getParcelable<Parcelable> ("habit_data") as HabitData?
                if (isVip) {
                    val activity = target.activity
                    if (activity != null) {
                        openPetsRecharge(activity, "habit_add_new")
                    }
                } else {
                    val action = HabitSaveAction(parcelable, target)
                    // Offline, the failure toast shows and no ad is requested, so the habit is not
                    // saved.
                    if (!App.getInstance().isNetworkAvailable()) {
                        Toasts.showToastRes(App.getInstance(), R.string.reward_ad_show_failed)
                    } else {
                        val context = target.context
                        // A null context, as for a detached fragment, ends the flow silently.
                        if (context != null) {
                            val loader = AdLoader.create(
                                context,
                                AdPosition.WALLPAPER_AVATAR.sid,
                                "add_habit"
                            )
                            // The listener is set before load() so no load result is missed. The
                            // habit is added on close, only after the reward was earned.
                            loader.listener = object : AdListener {
                                // The flag belongs to this one listener, so each load starts with
                                // no reward.
                                var rewarded = false

                                override fun onReward(id: String?) {
                                    rewarded = true
                                }

                                override fun onAdClose() {
                                    if (rewarded) action.invoke()
                                }

                                // Both error callbacks only show the toast; the save action never
                                // runs.
                                override fun onAdError(error: AdError?) {
                                    Toasts.showToastRes(App.getInstance(), R.string.reward_ad_show_failed)
                                }

                                override fun onAdFailed(message: String?) {
                                    Toasts.showToastRes(App.getInstance(), R.string.reward_ad_show_failed)
                                }

                                override fun onAdShow() {
                                }

                                override fun onAdClick(message: String?) {
                                }

                                override fun onAdSkip(message: String?) {
                                }
                            }
                            loader.load()
                        }
                    }
                }
            }

            7 -> {
                target as BookDetailActivity
                // A missing "is_task" counts as true and opens the tasks screen.
                if (result.getBoolean("is_task", true)) {
                    target.startActivity(Intent(target, TasksActivity::class.java))
                } else {
                    openPetsRecharge(target, "dialog")
                }
            }

            8 -> {
                target as MineFragment
                // `getInt` returns 0 when "button" is absent, so only an explicit -1 logs out.
                if (result.getInt("button") == -1) {
                    val demoStartEvent = EventBundles.create("clk_mine_logout", "default")
                    val addExtraKeys0 = HashMap<String, String>()
                    // Every entry of the event bundle is copied under the same key into the map
                    // sent to analytics.
                    for (key in demoStartEvent.keySet()) {
                        BundleMaps.copyEntry(demoStartEvent, key, addExtraKeys0, key)
                    }
                    try {
                        val paramMap = HashMap<String, String>()
                        paramMap.putAll(addExtraKeys0)
                        MobclickAgent.onEvent(App.getInstance(), "click", addExtraKeys0)
                    } catch (e: Throwable) {
                        // analytics failures are ignored
                    }
                    // Logout runs whether or not the analytics call threw.
                    target.loginManager.logout()
                }
            }

            else -> {
                target as PetsFragment
                // A missing "result" reads as false, so user info is refetched only on an explicit
                // true.
                if (result.getBoolean("result")) {
                    target.petRepository.fetchUserInfo(null)
                }
            }
        }
    }

}
