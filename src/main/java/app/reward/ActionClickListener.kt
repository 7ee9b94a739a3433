/*
 * Routes a view click to one of many actions, picked by an integer id and applied to a target
 * object given at construction. Each branch casts the target to the one type its id expects, so a
 * target of another type makes the cast throw ClassCastException. Many branches first log an
 * analytics event by copying a one-entry Bundle into a string map and sending it to MobclickAgent
 * under "click", with any Throwable from that step caught and dropped. After logging, a branch
 * dismisses a dialog, finishes an activity, posts a fragment result, opens a page or launches a
 * coroutine in the target's lifecycle or view-model scope. Branch 10 keeps a tap counter and
 * timestamp between clicks on the ShadowUserLoginDialog class.
 */
package app.reward

import app.dorneren.async.BookOrder
import app.dorneren.async.ConfirmAbandonGuideDialog
import app.dorneren.async.InsufficientTasksDialog
import app.dorneren.async.LoginInfoViewModel
import app.dorneren.async.NetworkErrorHandler
import app.dorneren.async.NewTodoTaskDialog
import app.dorneren.async.ShadowUserLoginDialog
import app.dorneren.async.TooMoreDialog
import app.dorneren.async.habitUpdateCoroutine
import app.dorneren.async.HabitCalendarFragment
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.baidu.mobads.sdk.api.NativeResponse
import com.umeng.analytics.MobclickAgent
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import com.renretro.dorneren.MainActivity
import com.renretro.dorneren.page.about.AboutActivity
import com.renretro.dorneren.page.function.drink.DrinkActivity
import com.renretro.dorneren.page.function.drink.DrinkHistoryActivity
import com.renretro.dorneren.page.function.feel.FeelCalendarActivity
import com.renretro.dorneren.page.function.feel.FeelSave
import com.renretro.dorneren.page.function.feel.FeelSaveBean
import com.renretro.dorneren.page.function.feel.TodayFeelActivity
import com.renretro.dorneren.page.function.habit.add.AddHabitActivity
import com.renretro.dorneren.page.function.memorial.MemorialRecordActivity
import com.renretro.dorneren.page.function.todo.TodosActivity
import com.renretro.dorneren.page.function.tomato.TomatoClockActivity
import com.renretro.dorneren.page.main.book.detail.BookDetailActivity
import com.renretro.dorneren.page.main.book.manager.BookManagerActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.HashMap
import java.util.UUID

/**
 * Both values are fixed at construction, so one instance serves one action on one target. Ids 0 to
 * 28 each have their own branch; any other id falls to the last branch, which expects a
 * FunctionsFragment.
 */
class ActionClickListener(
    val target: Any,
    val actionId: Int
) : View.OnClickListener {

    /**
     * The clicked view v supplies the context for toasts and is the key for click throttling in id
     * 22. A return inside a branch leaves onClick at once, skipping every later step of that
     * branch.
     */
    override fun onClick(v: View) {
        when (actionId) {
            // Hands the click to the ad response so it handles its own permission action; nothing
            // else runs.
            0 -> {
                (target as NativeResponse).permissionClick()
            }

            1 -> {
                val page = target as PayFragment
                val user = ServiceLocator.get(LoginInfoViewModel::class.java)
                // Login is checked before VIP status, so a logged-out user sees only the login
                // toast and a logged-in non-VIP user only the not-VIP toast; the purchase task
                // starts only when both checks pass.
                if (user.isLoggedIn()) {
                    if (user.isVip()) {
                        PayManager.getInstance().execute(VipPurchaseTask(page, v, 3))
                    } else {
                        Toast.makeText(v.context, R.string.text_not_vip, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(v.context, R.string.text_please_login, Toast.LENGTH_SHORT).show()
                }
            }

            2 -> {
                val dialog = target as BuyPetConfirmDialog
                // dismissAllowingStateLoss lets the dialog close even after its host has saved
                // state, where a plain dismiss would throw IllegalStateException.
                dialog.dismissAllowingStateLoss()
            }

            3 -> {
                val dialog = target as DrinkDialog
                val ctx = dialog.requireContext()
                // Two cases are chosen here. If overlays cannot be drawn or there is no current
                // pet, the pet is opened with the save; if overlays can be drawn and a pet exists,
                // the settings are saved without it. For example, overlay allowed and a current
                // pet gives the "save_dk_set" event and save(false).
                if (!DesktopTracker.canDrawOverlays(ctx)
                    || OwnedPetsHolder.current() == null) {
                    // openPetFloatingBall
                    val bundle = Bundle()
                    // The Bundle holds one key with the value "default"; the loop turns each entry
                    // into a map string, and "" + value turns a null value into the text "null".
                    bundle.putString("save_dk_open_pet", "default")
                    val map = HashMap<String, String>()
                    for (key in bundle.keySet()) {
                        val value = bundle.get(key)
                        map[key] = "" + value
                    }
                    try {
                        val tmp = HashMap<String, String>()
                        tmp.putAll(map)
                        // Any Throwable from logging is caught, so a failed analytics call never
                        // stops the save that follows.
                        MobclickAgent.onEvent(App.getInstance(), "click", map)
                    } catch (e: Throwable) {}
                    // The overlay check is repeated because this branch is also entered when
                    // overlays are allowed but no pet exists; in that case the save runs at once
                    // with no permission request.
                    if (!DesktopTracker.canDrawOverlays(dialog.requireContext())) {
                        // Once the overlay permission is granted the settings are saved with the
                        // pet opened.
                        DesktopTracker.requestPermissionFromActivity(dialog.requireActivity()) { granted ->
                            if (granted) dialog.save(true)
                        }
                    } else {
                        dialog.save(true)
                    }
                } else {
                    // saveChanges
                    val bundle = Bundle()
                    bundle.putString("save_dk_set", "default")
                    val map = HashMap<String, String>()
                    for (key in bundle.keySet()) {
                        val value = bundle.get(key)
                        map[key] = "" + value
                    }
                    try {
                        val tmp = HashMap<String, String>()
                        tmp.putAll(map)
                        MobclickAgent.onEvent(App.getInstance(), "click", map)
                    } catch (e: Throwable) {}
                    // The same save call as above, but with false, keeping the pet closed.
                    dialog.save(false)
                }
            }

            4 -> {
                val dialog = target as ConfirmDialogFragment
                // openWatchVideo
                val bundle = Bundle()
                bundle.putString("ck_watch_vo_de", "default")
                val map = HashMap<String, String>()
                for (key in bundle.keySet()) {
                    map[key] = "" + bundle.get(key)
                }
                try {
                    HashMap<String, String>().putAll(map)
                    MobclickAgent.onEvent(App.getInstance(), "click", map)
                } catch (e: Throwable) {}
                // The video confirm dialog is not dismissed here; only the event is logged and the
                // VIP page opened with the source "extra_dialog".
                openVipPage(dialog.requireActivity(), "extra_dialog")
            }

            5 -> {
                val dialog = target as FingerEffectDialog
                dialog.dismissAllowingStateLoss()
            }

            6 -> {
                val dialog = target as SureHabitDialog
                // Only the dialog's onConfirm callback runs; this branch does not dismiss the
                // dialog itself.
                dialog.onConfirm.invoke()
            }

            7 -> {
                val dialog = target as PetPickerDialog
                // The listener runs only when a pet is selected, but the dialog is dismissed
                // either way.
                dialog.selectedPet?.let { sel ->
                    dialog.selectionListener?.invoke(sel)
                }
                dialog.dismissAllowingStateLoss()
            }
            8 -> {
                // This local v shadows the clicked view parameter for the rest of the branch and
                // holds the check-in dialog.
                val v = target as CheckInDialog
                var bundle = Bundle()
                bundle.putString("clk_sign", "default")
                val map = HashMap<String?, String?>()
                for (str in bundle.keySet()) {
                    val obj = bundle[str]
                    map[str] = "" + obj
                }
                try {
                    HashMap<String?, String?>().putAll(map)
                    MobclickAgent.onEvent(App.getInstance(), "click", map)
                } catch (th: Throwable) {
                }
                // The check-in coroutine gets this coroutine's scope and the dialog, and runs in
                // the dialog's lifecycle scope, so it is cancelled when that lifecycle is
                // destroyed.
                v.lifecycleScope.launch {
                    CheckInCoroutine(this, v).run()
                }
            }
            9 -> {
                val dialog = target as CheckInSuccessDialog
                dialog.dismissAllowingStateLoss()
            }

            10 -> {
                // Five taps, each within 800 ms of the previous one, open the shadow login dialog
                val activity = target as AboutActivity
                val currentTime = System.currentTimeMillis()
                // A gap over 800 ms restarts the count at 1; a gap of exactly 800 ms still counts.
                // Taps at 0, 500, 1100, 1700 and 2300 ms raise the count 1, 2, 3, 4, 5 and open
                // the dialog on the fifth. Because the count and time live on the
                // ShadowUserLoginDialog class, they carry over between listener instances.
                if (currentTime - ShadowUserLoginDialog.lastClickTime > 800) {
                    ShadowUserLoginDialog.clickCount = 1
                } else {
                    ShadowUserLoginDialog.clickCount++
                }
                ShadowUserLoginDialog.lastClickTime = currentTime
                if (ShadowUserLoginDialog.clickCount >= 5) {
                    val dialog = ShadowUserLoginDialog()
                    dialog.gravity = Gravity.CENTER
                    dialog.outCancel = false
                    dialog.show(activity.supportFragmentManager, "ShadowUserLoginDialog")
                    // Resetting to 1 instead of 0 means four more quick taps, not five, open the
                    // dialog again.
                    ShadowUserLoginDialog.clickCount = 1
                }
            }

            11 -> {
                val activity = target as DrinkActivity
                // The event is logged before the coroutine starts, so it is sent even if
                // drinkTotal later fails or is cancelled with the activity's lifecycle.
                MobclickAgent.onEvent(activity, "ck_add_drink")
                activity.lifecycleScope.launch {
                    activity.drinkTotal()
                }
            }

            12 -> {
                val activity = target as DrinkHistoryActivity
                activity.finish()
            }

            13 -> {
                // The binding's recycler is cast to the calendar widget before
                // setCurrentPos(false) is called; id 16 makes the same call on the habit calendar.
                val activity = target as FeelCalendarActivity
                (activity.binding.recycler as com.elvivik.calendarview.widget.CalendarView).setCurrentPos(false)
            }

            14 -> {
                val activity = target as TodayFeelActivity
                try {
                    MobclickAgent.onEvent(App.getInstance(), "ck_record_feel")
                } catch (e: Throwable) {
                }
                // With no selected date the click ends after the event is logged, so nothing is
                // saved. The text field is read as typed, so empty content is still saved.
                val type = activity.selectedDate ?: return
                // Saved through the screen's own view model, as its record button does.
                activity.viewModel.put(
                    FeelSaveBean(FeelSave(type, activity.binding.feelContent.text.toString(), "", ""))
                )
            }
            15 -> {
                val activity = target as AddHabitActivity
                activity.finish()
            }

            16 -> {
                val fragment = target as HabitCalendarFragment
                fragment.getBinding().calendarView.setCurrentPos(false)
            }

            17 -> {
                val presenter = target as RemindPresenter
                MobclickAgent.onEvent(App.getInstance(), "ck_edit_habit_save")
                // A blank title ends the click before anything on the habit is changed, so a
                // rejected save leaves the bean as it was.
                if (presenter.appData.etName.text.toString().isBlank()) return
                // The punch count type picks which field is read. Any type other than 0, 1 or 2
                // skips this block, and the name and remind state are still written below.
                when (presenter.bean.getPunchCountType().getType()) {
                    0 -> {
                        // Checked week days map to 1..6, the seventh entry to 0
                        val repeatDays = ArrayList<Int?>()
                        // Each checked entry becomes a day number: index 0 to 5 give 1 to 6, and
                        // index 6 or higher gives 0. For example, weekStatus true, false, true,
                        // false, false, false, true yields 1, 3, 0.
                        presenter.weekStatus.forEachIndexed { index, b ->
                            val index2 = index + 1
                            if (b) {
                                if (index < 6) repeatDays.add(index2) else repeatDays.add(0)
                            }
                        }
                        presenter.bean.getPunchCountType().setPunchDates(repeatDays)
                    }

                    // The interval text must parse as an Int; "3" sets a count of 3, while empty
                    // or non-numeric text throws NumberFormatException here.
                    1 -> {
                        presenter.bean.getPunchCountType()
                            .setCount(presenter.appData.tvWeekInterval.text.toString().toInt())
                    }

                    2 -> {
                        presenter.bean.getPunchCountType()
                            .setCount(presenter.appData.tvMonthInterval.text.toString().toInt())
                    }
                }
                // Title and remind state are set only after the punch count, so a failed number
                // parse leaves them unchanged.
                presenter.bean.setName(presenter.appData.etName.text.toString())
                presenter.bean.setRemind(presenter.appData.remindBinding.toggle.isChecked)
                // The presenter's view model value is cast to ViewModel to reach its
                // viewModelScope, and the bean is captured before launch so the coroutine works on
                // that object.
                val viewModel = presenter.viewModel.value as ViewModel
                val habitBean = presenter.bean
                // Like the feel save, this runs in the view model scope; a failed save shows the
                // network error toast instead of reaching the default handler. The page closes
                // once saved.
                viewModel.viewModelScope.launch(NetworkErrorHandler(CoroutineExceptionHandler.Key)) {
                    habitUpdateCoroutine(habitBean) { presenter.activity.finish() }
                }
            }
            18 -> {
                val dialog = target as TooMoreDialog
                // The dialog's typeKey is sent as the event value, but the VIP page source is
                // "memorial" whatever the typeKey holds.
                val type = dialog.typeKey
                var bundle = Bundle()
                bundle.putString("too_more_dialog_ck_vip", type)
                val map = HashMap<String?, String?>()
                for (str in bundle.keySet()) {
                    map[str] = "" + bundle[str]
                }
                try {
                    HashMap<String?, String?>().putAll(map)
                    MobclickAgent.onEvent(App.getInstance(), "click", map)
                } catch (th: Throwable) {
                }
                // activity is null once the dialog is detached; then the VIP page is skipped, but
                // the dismiss below still runs.
                val activity = dialog.activity
                if (activity != null) {
                    openVipPage(activity, "memorial")
                }
                dialog.dismissAllowingStateLoss()
            }
            19 -> {
                val activity = target as MemorialRecordActivity
                activity.finish()
            }

            20 -> {
                val dialog = target as NewTodoTaskDialog
                val ctx = dialog.requireContext()
                MobclickAgent.onEvent(ctx, "ce_todo_se".let { "ck_todo_se" })
                val content = dialog.getViewBinding().todoContentEdt.text.toString()
                // Empty content ends the click with the dialog left open and no repeat event sent.
                // The check is isNotEmpty, so text of only spaces is saved, unlike the habit
                // title, which rejects blank text.
                if (content.isNotEmpty()) {
                    // 1 = daily, 2 = weekly, 4 = monthly, 0 = no repeat
                    val repeatType = when (dialog.getViewBinding().repeatGroup.checkedRadioButtonId) {
                        R.id.repeat_daily -> 1
                        R.id.repeat_weekly -> 2
                        R.id.repeat_monthly -> 4
                        else -> 0
                    }
                    when (repeatType) {
                        1 -> {
                            val ctx = dialog.requireContext()
                            MobclickAgent.onEvent(
                                ctx, "ce_me",
                                mapOf("todo_me" to "todo_daily")
                            )
                        }
                        2 -> {
                            val ctx = dialog.requireContext()
                            MobclickAgent.onEvent(
                                ctx, "ce_me",
                                mapOf("todo_me" to "todo_weekly")
                            )
                        }
                        4 -> {
                            val ctx = dialog.requireContext()
                            MobclickAgent.onEvent(
                                ctx, "ce_me",
                                mapOf("todo_me" to "todo_monthly")
                            )
                        }
                        else -> {
                            val ctx = dialog.requireContext()
                            MobclickAgent.onEvent(
                                ctx, "ce_me",
                                mapOf("todo_me" to "todo_none")
                            )
                        }
                    }
                    dialog.lifecycleScope.launch {
                        dialog.saveTodo(content, repeatType)
                    }
                }
            }

            21 -> {
                val activity = target as TomatoClockActivity
                MobclickAgent.onEvent(
                    activity,
                    "ck_pause",
                    mapOf("tmo_source" to "tmo_page")
                )
                // The activity is used only as the event context; the action itself is the start
                // call on PetServiceManager.
                PetServiceManager.start()
            }

            22 -> {
                val dialog = target as ConfirmAbandonGuideDialog
                // A fast repeated click returns before the event or the result is sent, so one tap
                // posts one result.
                if (ClickThrottle.isFastClick(v)) {
                    return
                }
                val bundle = Bundle()
                bundle.putString("ck_new_confirm_watch", "default")
                val map = HashMap<String?, String?>()
                for (str in bundle.keySet()) {
                    map[str] = "" + bundle[str]
                }
                try {
                    HashMap<String?, String?>().putAll(map)
                    MobclickAgent.onEvent(App.getInstance(), "click", map)
                } catch (th: Throwable) {
                }
                // The result goes to the parent fragment manager under
                // "request_abandon_end_newbie" with button 0 and the "from" argument copied
                // through. requireArguments throws if the dialog has no arguments. Unlike id 23,
                // this branch leaves the dialog open.
                val fm = dialog.parentFragmentManager
                fm.setFragmentResult("request_abandon_end_newbie", Bundle().apply {
                    putInt("button", 0)
                    putString("from", dialog.requireArguments().getString("from")!!)
                })
            }

            23 -> {
                val dialog = target as ConfirmAbandonGuideDialog
                val fm = dialog.parentFragmentManager
                // The result uses a different key and BUTTON_NEGATIVE, and is set before the
                // dialog is dismissed.
                fm.setFragmentResult("request_abandon_newbie", Bundle().apply {
                    putInt("button", DialogInterface.BUTTON_NEGATIVE)
                    putString("from", dialog.requireArguments().getString("from")!!)
                })
                dialog.dismissAllowingStateLoss()
            }
            24 -> {
                val b = target as BookFragment
                // A logged-out user gets the login dialog with the source "book". When logged in,
                // the manager page opens with "from" set to "book_fragment", and nothing opens
                // while the fragment has no activity.
                if (!b.bookService.isLoggedIn()) {
                    (b.activity as MainActivity).showLoginDialog("book")
                } else {
                    b.activity?.let {
                        val intent = Intent(it, BookManagerActivity::class.java)
                        intent.putExtra("from", "book_fragment")
                        it.startActivity(intent)
                    }
                }
            }
            25 -> {
                val b = target as BookDetailActivity
                // Cases for the detail page: owned and not in use gives useBook; owned and in use
                // does nothing; free gives buyBook with true; member and VIP gives useBook; member
                // without VIP opens the VIP page; purchase checks coins first.
                val user = ServiceLocator.get(LoginInfoViewModel::class.java)
                val info2 = b.bookInfo
                // An owned book takes the direct use path, but only while it is not the book in
                // use. Otherwise priceType decides: "free", "member" or "purchase".
                val z2 = (info2 != null) && (info2.owned == 1)
                if (z2)  {
                    // This z2 shadows the owned flag above and is reassigned to the book's in-use
                    // flag, staying false if bookInfo is null.
                    var z2 = false
                    val info3 = b.bookInfo
                    if (info3 != null) {
                        z2 = (info3.using == 1)
                    }
                    if (!z2) {
                        val info4 = b.bookInfo
                        // Name and category fall back to "" so the event always carries both keys.
                        val name = info4?.name ?: ""
                        val info5 = b.bookInfo
                        val type = info5?.category ?: ""
                        var bundle = Bundle()
                        bundle.putString("category", type)
                        bundle.putString("name", name)
                        val map = HashMap<String?, String?>()
                        for (str in bundle.keySet()) {
                            map[str] = "" + bundle[str]
                        }
                        try {
                            HashMap<String?, String?>().putAll(map)
                            MobclickAgent.onEvent(App.getInstance(), "book_now_use_ck", map)
                        } catch (th: Throwable) {
                        }
                        // useBook gets the bookInfo read on this click, after the event is logged.
                        b.viewModel.useBook(b.bookInfo!!)
                    }
                }
                else {
                    val bookInfo = b.bookInfo
                    // A missing bookInfo or priceType ends the click, and so does any priceType
                    // not handled below.
                    val z = if (bookInfo == null || bookInfo.priceType == null) {
                        return
                    } else bookInfo.priceType
                    if ("free" == z) {
                        // A free book is bought and put to use in one step.
                        b.viewModel.buyBook(BookOrder(bookInfo.id, bookInfo.name, bookInfo.cover), true)
                    } else if ("member" == z) {
                        // VIP status is the only check for a member book; coins are not looked at
                        // on this path.
                        if (user.isVip()) {
                            val info10 = b.bookInfo
                            val name2 = info10?.name ?: ""
                            val info11 = b.bookInfo
                            var type2 = info11?.category ?: ""
                            var bundle = Bundle()
                            bundle.putString("category", type2)
                            bundle.putString("name", name2)
                            val map = HashMap<String?, String?>()
                            for (str in bundle.keySet()) {
                                map[str] = "" + bundle[str]
                            }
                            try {
                                HashMap<String?, String?>().putAll(map)
                                MobclickAgent.onEvent(App.getInstance(), "book_now_use_ck", map)
                            } catch (th: Throwable) {
                            }
                            b.viewModel.useBook(bookInfo)
                        } else {
                            val info13 = b.bookInfo
                            val name3 = info13?.name ?: ""
                            val info14 = b.bookInfo
                            var type3 = info14?.category ?: ""
                            var bundle = Bundle()
                            // The event value joins category and name with "_": category "story"
                            // and name "Cat" give "story_Cat".
                            bundle.putString("ck_vip_free_book", type3 + "_" + name3)
                            val map = HashMap<String?, String?>()
                            for (str in bundle.keySet()) {
                                map[str] = "" + bundle[str]
                            }
                            try {
                                HashMap<String?, String?>().putAll(map)
                                MobclickAgent.onEvent(App.getInstance(), "click", map)
                            } catch (th: Throwable) {
                            }
                            // The VIP page opens with the source "book"; the book is not bought or
                            // used on this path.
                            openVipPage(b, "book")
                        }
                    } else if ("purchase" == z) {
                        val info10 = b.bookInfo
                        val name6 = info10?.name ?: ""
                        val info12 = b.bookInfo
                        var type5 = info12?.category ?: ""
                        var bundle = Bundle()
                        bundle.putString("ck_now_buy_book", type5 + "_" + name6)
                        val map = HashMap<String?, String?>()
                        for (str in bundle.keySet()) {
                            map[str] = "" + bundle[str]
                        }
                        try {
                            HashMap<String?, String?>().putAll(map)
                            MobclickAgent.onEvent(App.getInstance(), "click", map)
                        } catch (th: Throwable) {
                        }
                        // With fewer coins than the price, the task dialog opens instead.
                        if (user.getCoinCount() < (b.bookInfo?.price ?: 0)) {
                            InsufficientTasksDialog().apply {
                                arguments = Bundle().apply { putString("from", "book") }
                            }.show(b.supportFragmentManager, "2TaskConfirmDialog")
                        } else {
                            // A null price counts as 0. With 50 coins and a price of 80, the task
                            // dialog above opens with "from" set to "book"; with 80 coins and a
                            // price of 80 the comparison is not less, so this confirm dialog opens
                            // with price 80.
                            val price = b.bookInfo?.price ?: 0
                            val y = BuyBookConfirmDialog().apply {
                                arguments = Bundle().apply {
                                    putInt("price", price)
                                }
                            }
                            y.show(b.supportFragmentManager, "confirm_buy_book")
                        }
                    } else {
                        return
                    }
                }
            }
            26 -> {
                // The confirm dialog is dismissed, then BUTTON_NEGATIVE is posted to its parent
                // manager under "key_buy_photo" for whoever listens for that key.
                val y = target as BuyBookConfirmDialog
                y.dismissAllowingStateLoss()
                val parentFragmentManager = y.parentFragmentManager
                val bundle = Bundle().apply {
                    putInt("button", DialogInterface.BUTTON_NEGATIVE)
                }
                parentFragmentManager.setFragmentResult("key_buy_photo", bundle)
            }
            27 -> {
                val v2 = target as BookManagerActivity
                v2.finish()
            }
            28 -> {
                // Only a logged-out user is handled, with the login dialog and no source; a
                // logged-in click does nothing here.
                val v3 = target as FarmFragment
                if (!v3.farmViewModel.isLoggedIn()) {
                    (v3.requireActivity() as MainActivity).showLoginDialog()
                }
            }
            else -> {
                val fragment = target as FunctionsFragment
                MobclickAgent.onEvent(fragment.requireContext(), "ck_todo")
                if (fragment.petService.isLoggedIn()) {
                    fragment.checkPet {
                        fragment.startActivity(Intent(fragment.requireContext(), TodosActivity::class.java))
                    }
                } else {
                    (fragment.requireActivity() as MainActivity).showLoginDialog("function_todos")
                }
            }
        }
    }
}
