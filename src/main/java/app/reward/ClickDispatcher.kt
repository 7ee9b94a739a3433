/*
 * Routes a click to one of many screen actions chosen by the integer kind, casting the held target
 * to the type that kind expects. Most branches close a dialog or activity, log a MobclickAgent
 * event, or start an ad load whose listener finishes the work. A few branches move the habit
 * calendars or pass fragment results up to a parent. The dispatcher keeps no state between clicks,
 * so kind and target must agree when it is built: a mismatch throws ClassCastException at the cast
 * in onClick. Any kind outside 0 to 28 falls through to the else branch.
 */
package app.reward

import app.dorneren.async.IndexSelectDialog
import app.dorneren.async.LoginManager
import app.dorneren.async.MonthHabitFragment
import app.dorneren.async.PromptDialog
import app.dorneren.async.StopDialogFragment
import app.dorneren.async.TooMoreDialog
import app.dorneren.async.WeekHabitFragment
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import com.baidu.mobads.sdk.api.NativeResponse
import com.base.compact.ad.AdPosition
import com.umeng.analytics.MobclickAgent
import com.obrora.pay_wx.activity.BuyIntroduceActivity
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import com.renretro.dorneren.MainActivity
import com.renretro.dorneren.page.function.drink.DrinkActivity
import com.renretro.dorneren.page.function.drink.DrinkHistoryActivity
import com.renretro.dorneren.page.function.feel.TodayFeelActivity
import com.renretro.dorneren.page.function.habit.success.HabitSuccessActivity
import com.renretro.dorneren.page.function.memorial.EditMemorialDayActivity
import com.renretro.dorneren.page.guide.PermissionRepairGuideActivity
import com.renretro.dorneren.page.main.book.detail.BookDetailActivity
import com.renretro.dorneren.page.main.mine.play.PlayActivity

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

// Runs the click action selected by [kind] on [target].
class ClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The view v is read only by the click throttle in kinds 20 and 27, and is forwarded to
        // the activity in kind 1.
        when (kind) {
            0 -> {
                val nrd = target as NativeResponse
                nrd.unionLogoClick()
            }
            1 -> {
                val act = target as BuyIntroduceActivity
                act.onClick(v)
            }
            2 -> {
                val dialog = target as DrinkWaterSetDialog
                dialog.dismissAllowingStateLoss()
            }
            // Opens the start-time picker as a child of this dialog; it lists the times from the
            // first up to the end time selected there.
            3 -> {
                val dialog = target as DrinkDialog
                DrinkWaterSetDialog(0, 0, dialog.end)
                    .show(dialog.childFragmentManager, "DrinkWaterSetDialog")
            }
            4 -> {
                val dialog = target as ConfirmDialogFragment
                dialog.dismissAllowingStateLoss()
            }
            5 -> {
                val dialog = target as LoginDialog
                // Starts login with a fixed login type. This branch does not dismiss the dialog
                // itself.
                dialog.requestLogin(LoginManager.LoginType.QQ)
            }
            6 -> {
                val dialog = target as LogOutDialogFragment
                dialog.dismissAllowingStateLoss()
            }
            7 -> {
                val dialog = target as StopDialog
                dialog.dismissAllowingStateLoss()
            }
            8 -> {
                val dialog = target as ExitDialog
                dialog.dismissAllowingStateLoss()
            }
            9 -> {
                val dialog = target as StopDialogFragment
                val context = dialog.requireContext()
                // The order is: log the confirmation, stop every pet service through
                // PetServiceManager, finish the host activity, then dismiss. requireContext and
                // requireActivity throw IllegalStateException if the dialog is no longer attached.
                MobclickAgent.onEvent(context, "sure_stop")
                PetServiceManager.stopAll()
                dialog.requireActivity().finish()
                dialog.dismissAllowingStateLoss()
            }
            10 -> {
                val dialog = target as CheckInDialog
                val bundle = Bundle().apply { putString("ck_cek_in_de", "default") }
                // Flattens the bundle into a String map of its keys. With its one key this gives
                // "ck_cek_in_de" mapped to "default".
                val map = bundle.keySet().associateWith { bundle[it].toString() }
                // Any Throwable from analytics is swallowed so that the VIP page below still
                // opens.
                try {
                    val hashMap = HashMap<String, String>()
                    hashMap.putAll(map)
                    MobclickAgent.onEvent(App.getInstance(), "click", hashMap)
                } catch (_: Throwable) {
                }
                // dialog.activity is null once the dialog has been detached.
                openVipPage(dialog.activity, "check_in")
            }
            11 -> {
                val activity = target as DrinkActivity
                val bundle = Bundle().apply { putString("ck_drink_ed", "default") }
                val map = bundle.keySet().associateWith { bundle[it].toString() }
                try {
                    val hashMap = HashMap<String, String>()
                    hashMap.putAll(map)
                    MobclickAgent.onEvent(App.getInstance(), "click", hashMap)
                } catch (_: Throwable) {
                }
                // A new DrinkDialog is created on every tap and shown on the activity's fragment
                // manager after the event is logged.
                DrinkDialog().show(activity.supportFragmentManager, "DrinkActivity")
            }
            12 -> {
                val activity = target as DrinkHistoryActivity
                // Reloads history for the date the activity currently holds. Nothing in this
                // branch changes that date.
                activity.viewModel.loadDrinkHistory(activity.date)
            }
            13 -> {
                val activity = target as TodayFeelActivity
                activity.finish()
            }
            14 -> {
                val dialog = target as TipDialog
                dialog.dismissAllowingStateLoss()
            }
            15 -> {
                val fragment = target as MonthHabitFragment
                fragment.run {
                    val vm = getViewModel()
                    val stx = vm.monthDate.selectedDate
                    // Steps the month view back dayIndex + 1 days from the selected yyyyMMdd date.
                    // For example, dayIndex 4 gives p = -5. parse throws ParseException if
                    // selectedDate is not in that form.
                    val p = -(vm.monthDate.dayIndex + 1)
                    val date = SimpleDateFormat("yyyyMMdd", Locale.CHINA).parse(stx)
                    val c = Calendar.getInstance()
                    c.time = date
                    c.add(Calendar.DAY_OF_YEAR, p)
                    val topDate = SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(c.time)
                    // The shifted date is formatted, passed through Integer and back to text, then
                    // parsed into a new Calendar. setDate receives that Calendar with 2, and the
                    // month list is refreshed with the same value.
                    val finalDate = Integer.parseInt(topDate).toString()
                    val finalCalendar = Calendar.getInstance()
                    finalCalendar.time =
                        SimpleDateFormat("yyyyMMdd", Locale.CHINA).parse(finalDate)
                    vm.setDate(2, finalCalendar)
                    vm.refreshFilteredHabits(2)
                }
            }
            16 -> {
                val fragment = target as WeekHabitFragment
                fragment.run {
                    val vm = getViewModel()
                    val stx = vm.weekDate.selectedDate
                    val date = SimpleDateFormat("yyyyMMdd", Locale.CHINA).parse(stx)
                    val c = Calendar.getInstance()
                    c.time = date
                    // Follows the same flow as kind 15, but always moves forward exactly 7 days
                    // from the week's selected date and uses 1 for setDate and the refresh.
                    c.add(Calendar.DAY_OF_YEAR, 7)
                    val topDate = SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(c.time)
                    val finalDate = Integer.parseInt(topDate).toString()
                    val finalCalendar = Calendar.getInstance()
                    finalCalendar.time =
                        SimpleDateFormat("yyyyMMdd", Locale.CHINA).parse(finalDate)
                    vm.setDate(1, finalCalendar)
                    vm.refreshFilteredHabits(1)
                }
            }
            17 -> {
                val dialog = target as IndexSelectDialog
                // Posts selectedIndex under "st_index" to the parent before dismissing. The parent
                // reads it through its "select_key" result listener.
                dialog.parentFragmentManager.setFragmentResult(
                    "select_key",
                    Bundle().apply { putInt("st_index", dialog.selectedIndex) }
                )
                dialog.dismissAllowingStateLoss()
            }
            18 -> {
                val dialog = target as TooMoreDialog
                val type = dialog.typeKey
                run {
                    val bundle = Bundle().apply { putString("type", type) }
                    val map = bundle.keySet().associateWith { bundle[it].toString() }
                    try {
                        val hashMap = HashMap<String, String>()
                        hashMap.putAll(map)
                        // Logs the watch-ad tap with the dialog's typeKey before any loading
                        // starts.
                        MobclickAgent.onEvent(App.getInstance(), "too_more_dialog_ck_watch_ad", hashMap)
                    } catch (_: Throwable) {
                    }
                }
                dialog.helper.showLoading()
                // If the dialog has no context, the App instance is used so the load can still
                // start. TooMoreAdListener receives the load outcome.
                val context = dialog.context ?: App.getInstance()
                val slotId = AdPosition.WALLPAPER_AVATAR.sid
                val loader = AdLoader.create(context, slotId, dialog.typeKey).apply {
                    listener = TooMoreAdListener(dialog, context)
                }
                loader.load()
            }
            19 -> {
                val dialog = target as SureHabitDialog
                // onCancel runs before dismissal, while the dialog is still attached.
                dialog.onCancel()
                dialog.dismissAllowingStateLoss()
            }
            20 -> {
                val activity = target as HabitSuccessActivity
                // The throttle check comes first, so a rapid second tap logs nothing and starts no
                // load.
                if (ClickThrottle.isFastClick(v)) return
                run {
                    val bundle = Bundle().apply { putString("habit_ss_ck_video", "default") }
                    val map = bundle.keySet().associateWith { bundle[it].toString() }
                    try {
                        val hashMap = HashMap<String, String>()
                        hashMap.putAll(map)
                        MobclickAgent.onEvent(App.getInstance(), "event", hashMap)
                    } catch (_: Throwable) {
                    }
                }
                val base = activity.pendingCount
                val isVip = activity.userInfoViewModel.isVip()
                // VIP users get double the count. For example, a pendingCount of 3 becomes 6 when
                // passed to HabitRewardListener.
                val finalCount = if (isVip) base * 2 else base
                // Without a network connection a toast is shown and no ad is requested.
                if (!NetworkUtils.isAvailable(activity)) {
                    Toasts.showToastRes(activity, R.string.reward_ad_show_failed)
                    return
                }
                val position = AdPosition.OBTAIN_YUANQI_EXTRA
                // The ad loads only when the stored config for this position is enabled. Otherwise
                // the same failure message is shown with a plain Toast.
                if (AdConfigStore.getConfig(position.name).enabled) {
                    val loader = AdLoader.create(
                        activity,
                        position.sid,
                        "obtain_yuanqi_extra"
                    )
                    loader.listener = HabitRewardListener(activity, finalCount, "x_task_005")
                    loader.load()
                } else {
                    Toast.makeText(
                        activity,
                        R.string.reward_ad_show_failed,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            21 -> {
                val activity = target as EditMemorialDayActivity
                activity.finish()
            }
            22 -> {
                val activity = target as PermissionRepairGuideActivity
                activity.finish()
            }
            23 -> {
                val dialog = target as PromptDialog
                dialog.dismissAllowingStateLoss()
            }
            24 -> {
                val frag = target as BookFragment
                // Logged-in users get no action from this branch. A logged-out tap needs the host
                // to be MainActivity, or the cast throws.
                if (!frag.bookService.isLoggedIn()) {
                    val activity = frag.activity as MainActivity
                    activity.showLoginDialog("book")
                }
            }
            25 -> {
                val activity = target as BookDetailActivity
                run {
                    // A logging failure is swallowed so that the unlock flow below still runs.
                    try {
                        MobclickAgent.onEvent(App.getInstance(), "book_click_unlock")
                    } catch (_: Throwable) {
                    }
                }
                // Shows loading, then loads the WALLPAPER_AVATAR slot tagged "unlock_book".
                // BookUnlockListener handles the result.
                activity.petHelper.showLoading()
                val position = AdPosition.WALLPAPER_AVATAR
                val loader = AdLoader.create(activity, position.sid, "unlock_book").apply {
                    listener = BookUnlockListener(activity)
                }
                loader.load()
            }
            26 -> {
                val frag = target as TwoTaskConfirmDialog
                frag.dismissAllowingStateLoss()
                // After asking for dismissal, reports is_task as false to the parent under
                // "insufficient2task_confirmed".
                frag.parentFragmentManager.setFragmentResult(
                    "insufficient2task_confirmed",
                    Bundle().apply { putBoolean("is_task", false) }
                )
            }
            27 -> {
                val frag = target as FarmFragment
                // Fast repeat clicks are ignored; logged-out users get the login dialog instead of
                // collecting.
                if (ClickThrottle.isFastClick(v)) return
                if (frag.farmViewModel.isLoggedIn()) {
                    MobclickAgent.onEvent(frag.requireContext(), "clk_one_key_collect")
                    // refreshAction is handed to checkAdThenRun rather than run directly.
                    frag.checkAdThenRun(frag.refreshAction)
                } else {
                    (frag.requireActivity() as MainActivity).showLoginDialog()
                }
            }
            28 -> {
                val activity = target as PlayActivity
                // Launches an implicit intent by action only. If no activity handles it,
                // startActivity throws ActivityNotFoundException.
                activity.startActivity(Intent("com.renretro.beautify.collection.pets.action.YUANQI_FACTORY"))
            }
            else -> {
                // Every unlisted kind lands here. This CheckInDialog is the app.dorneren.async
                // one, not the app.reward one cast in kind 10. It shows only when ensureLoggedIn
                // returns true.
                val frag = target as app.dorneren.async.PetsFragment
                if (!frag.ensureLoggedIn("pets_check_in")) return
                app.dorneren.async.CheckInDialog().show(frag.childFragmentManager, "CheckInDialog")
            }
        }
    }
}
