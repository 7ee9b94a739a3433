/*
 * Routes clicks from many screens through one View.OnClickListener. The constructor's type picks a
 * branch, and owner and extra are cast to the objects that branch needs, so every creator must
 * pass the pair matching its type or the click throws ClassCastException. Most branches do one of
 * three things: forward the clicked item to a callback, dismiss a dialog and post a fragment
 * result to its parent fragment manager, or log an analytics event and then navigate. Several
 * branches guard against repeated taps, through ClickThrottle or a timestamp kept on the adapter.
 * Type 0 alone crosses threads: it checks eligibility off the main thread, then animates the
 * reward card toward the mine icon.
 */
package app.dorneren.async

import com.renretro.dorneren.model.MemorialInfo

import app.reward.AnimationEndListener
import app.reward.BuyPhotoConfirmDialog
import app.reward.ClickThrottle
import app.reward.ConfirmDialogFragment
import app.reward.FingerTask
import app.reward.HabitData
import app.reward.MineIconBounceAction
import app.reward.PetAdapter
import app.reward.PetClickHandler
import app.reward.SkillBuyDialog
import app.reward.TaskItem2
import app.reward.TasksAdapter
import app.reward.TipDialog
import app.reward.PathAnimationListener
import app.reward.Habit

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Path
import android.graphics.PathMeasure
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.umeng.analytics.MobclickAgent
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import com.renretro.dorneren.MainActivity
import com.renretro.dorneren.page.function.tomato.history.TomatoSettingActivity
import com.renretro.dorneren.page.main.pets.category.details.PetDetailsActivity
import com.renretro.dorneren.view.RoundImageView
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 多个页面共用的点击监听，[type] 决定执行哪一种点击动作。
 */
class ClickDispatcher2(val owner: Any?, val extra: Any?, val type: Int) : View.OnClickListener {
    /**
     * Reads only the constructor values and the clicked view and keeps no state between clicks, so
     * any debounce state lives in the owner or in ClickThrottle.
     */
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // owner must be a MainActivity and extra a no-argument callback, which is handed
                // to MineIconBounceAction below.
                val activity = owner as MainActivity
                val animEndCallback = extra as () -> Unit
                // The eligibility check and the user refresh run on the IO dispatcher; when
                // canRewardPet returns false nothing else happens and the card stays as it is.
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    if (MainActivity.canRewardPet(activity)) {
                        MobclickAgent.onEvent(activity.baseContext, "receive_reward_pet")
                        activity.loginInfoViewModel.fetchUserInfo(null)
                        // View changes must run on the main thread, so the animation is launched
                        // back onto Dispatchers.Main in the same lifecycle scope, which is
                        // cancelled when the activity is destroyed.
                        activity.lifecycleScope.launch(Dispatchers.Main) {

                            val b = activity.viewBinding
                            val startFrame = b.rewardPetsCard
                            // 去掉背景边框
                            (startFrame.container as FrameLayout).background = null
                            startFrame.btnGet.visibility = View.GONE
                            // 调整图片圆角
                            val petImage = startFrame.imgPets as RoundImageView
                            val bottomLeft = petImage.dpToPx(0).toFloat()
                            // Each radius is written only when it differs, so invalidate runs once
                            // per changed corner; the result is square bottom corners and 16 dp
                            // top corners.
                            if (petImage.bottomLeftRadius != bottomLeft) {
                                petImage.bottomLeftRadius = bottomLeft
                                petImage.invalidate()
                            }
                            val bottomRight = petImage.dpToPx(0).toFloat()
                            if (petImage.bottomRightRadius != bottomRight) {
                                petImage.bottomRightRadius = bottomRight
                                petImage.invalidate()
                            }
                            val top = petImage.dpToPx(16).toFloat()
                            if (petImage.topRadius != top) {
                                petImage.topRadius = top
                                petImage.invalidate()
                            }
                            // 底部导航栏变白色
                            val color = ContextCompat.getColor(activity, R.color.white)
                            // The navigation bar turns white when the animation starts, not when
                            // it ends.
                            activity.window.navigationBarColor = color
                            val startView: View = startFrame.body
                            val endView = b.iconMine
                            val listener = MineIconBounceAction(activity, animEndCallback)
                            val startLocation = IntArray(2)
                            startView.getLocationOnScreen(startLocation)

                            val endLocations = IntArray(2)
                            endView.getLocationOnScreen(endLocations)

                            // Start and end points are view centres in screen coordinates: a
                            // 200x100 card at (40, 600) gives a start of (140, 650).
                            val offsetStartX = startView.width.toFloat() / 2.0f
                            val offsetStartY = startView.height.toFloat() / 2.0f
                            val startX = startLocation[0] + offsetStartX
                            val startY = startLocation[1] + offsetStartY
                            val endX = endLocations[0].toFloat() + endView.width.toFloat() / 2.0f
                            val endY = endLocations[1].toFloat() + endView.height.toFloat() / 2.0f

                            val path = Path()
                            path.moveTo(startX.toFloat(), startY.toFloat())
                            // The control point is halfway across but at the start height, so the
                            // curve leaves the card moving sideways and bends into the icon
                            // centre; start (140, 650) and end (540, 1800) give control (340,
                            // 650).
                            path.quadTo(
                                (startX + endX) / 2.toFloat(),
                                startY.toFloat(),
                                endX,
                                endY
                            )
                            // With forceClosed false only the open curve is measured, so length is
                            // the arc length from card to icon.
                            val pathMeasure = PathMeasure(path, false)
                            val point = FloatArray(2)

                            // 沿曲线飞向“我的”图标的动画
                            val animator = ValueAnimator.ofFloat(0.0f, pathMeasure.length)
                            animator.duration = 500
                            animator.interpolator = AccelerateInterpolator()
                            animator.addListener(AnimationEndListener(listener))
                            animator.addUpdateListener(
                                PathAnimationListener(
                                    pathMeasure,
                                    point,
                                    startView,
                                    offsetStartX,
                                    offsetStartY
                                )
                            )
                            animator.start()
                        }
                    }
                }

            }

            1 -> {
                val eachHolder = owner as PetAdapter.PetViewHolder
                val adapter = extra as PetAdapter
                // bindingAdapterPosition is NO_POSITION while the holder is unbound or its item is
                // pending removal, and then the click is ignored entirely, analytics included.
                val position = eachHolder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val humaniItem = adapter.currentList[position]
                    val fragment = (adapter.listener as PetClickHandler).fragment
                    // Logged-in users open the pet details; others get the login dialog and a
                    // logout-click event. The pet click event below is logged in both cases.
                    if (fragment.sharedViewModel.isLoggedIn()) {
                        PetDetailsActivity.start(fragment.requireContext(), humaniItem)
                    } else {
                        (fragment.requireActivity() as MainActivity).showLoginDialog()
                        MobclickAgent.onEvent(fragment.requireContext(), "clk_logout_home_pets")
                    }
                    // Analytics pattern repeated across branches: a one-entry Bundle is flattened
                    // into a String map by calling toString on each value, and any Throwable while
                    // sending is swallowed so tracking never interrupts the click.
                    val bundle = Bundle()
                    bundle.putString("petId", humaniItem.petId)
                    val map = HashMap<String, String>()
                    for (key in bundle.keySet()) {
                        map[key] = bundle.get(key).toString()
                    }
                    try {
                        HashMap<String, String>().putAll(map)
                        MobclickAgent.onEvent(App.getInstance(), "clk_pets", map)
                    } catch (e: Throwable) {
                    }
                }
            }

            2 -> {
                val lifecycleScope = owner as CoroutineScope
                val memorial = extra as MemorialInfo
                // The delete runs on the IO dispatcher of the scope passed as owner, which keeps
                // database work off the main thread; cancelling that scope before the coroutine
                // starts drops the delete.
                lifecycleScope.launch(Dispatchers.IO) {
                    // The delete icon removes the row; the record list follows through its LiveData.
                    PetDatabaseHolder.database.memorialDao().delete(memorial)
                }
            }

            3 -> {
                val dialog = owner as ConfirmDialogFragment
                val requestKey = extra as String?
                dialog.dismissAllowingStateLoss()
                requestKey?.let {
                    dialog.parentFragmentManager.setFragmentResult(
                        it,
                        bundleOf("button" to -2)
                    )
                }
            }

            4 -> {
                val unit1 = owner as (Habit) -> Unit
                val habit = extra as Habit
                // Repeated fast clicks are dropped by ClickThrottle.isFastClick.
                if (!ClickThrottle.isFastClick(view)) {
                    unit1.invoke(habit)
                }
            }

            5 -> {
                val dialog = owner as TipDialog
                val habit = extra as HabitData
                val bundle = Bundle()
                bundle.putString("ck_habit_watch", "default")
                val map = HashMap<String, String>()
                for (key in bundle.keySet()) {
                    map[key] = bundle.get(key).toString()
                }
                try {
                    HashMap<String, String>().putAll(map)
                    MobclickAgent.onEvent(App.getInstance(), "click", map)
                } catch (e: Throwable) {
                }
                // The dialog closes before the result is posted; the result carries is_vip false
                // and the habit under habit_data.
                dialog.dismissAllowingStateLoss()
                val data = Bundle().apply {
                    putBoolean("is_vip", false)
                    putParcelable("habit_data", habit)
                }
                dialog.parentFragmentManager.setFragmentResult("unlock_habit_confirmed", data)
            }

            6 -> {
                // Forwards the item straight to the callback with no tap guard.
                val unit1 = owner as (DeleteData) -> Unit
                val bean = extra as DeleteData
                unit1.invoke(bean)
            }

            7 -> {
                // The click goes through the adapter's onItemClick property as it is at click
                // time, not at bind time.
                val adapter = owner as HabitAdapter
                val habitItem = extra as Habit
                if (!ClickThrottle.isFastClick(view)) {
                    adapter.onItemClick.invoke(habitItem)
                }
            }

            8 -> {
                val presenter = owner as app.reward.TodoAdapter
                val checkedTodo = extra as app.reward.ShopItem
                // Debounce kept on the adapter: with lastClickTime 5000 ms, a click at uptime 5600
                // is dropped (600 < 1000), while one at 6000 passes and becomes the new
                // lastClickTime.
                if (SystemClock.uptimeMillis() - presenter.lastClickTime >= 1000) {
                    presenter.lastClickTime = SystemClock.uptimeMillis()
                    presenter.onEdit.invoke(checkedTodo)
                }
            }

            9 -> {
                val binding = owner as TomatoInputBinding
                val activity = extra as TomatoSettingActivity
                if (!ClickThrottle.isFastClick(view)) {
                    val text = (binding.minutesInput as AppCompatEditText).text.toString()
                    // Blank or non-digit input, such as "12a" or "-5", only shows errorTip, with
                    // no logging and no start.
                    if (text.isNotBlank() && TextUtils.isDigitsOnly(text)) {
                        // Logged-in users with VIP info log one start event; all others log the
                        // selected pet as petId_skinCode, and log nothing when no pet is selected.
                        if (isLoggedIn(activity) && VipManager.getVipInfo() != null) {
                            val bundle = Bundle()
                            bundle.putString("ck_now_start", "default")
                            val map = HashMap<String, String>()
                            for (key in bundle.keySet()) {
                                map[key] = bundle.get(key).toString()
                            }
                            try {
                                HashMap<String, String>().putAll(map)
                                MobclickAgent.onEvent(App.getInstance(), "click", map)
                            } catch (e: Throwable) {
                            }
                        } else {
                            val pet = activity.selectedPet
                            if (pet != null) {
                                val value = pet.petId + "_" + pet.skinCode
                                val bundle = Bundle()
                                bundle.putString("ck_tomato_pet_start", value)
                                val map = HashMap<String, String>()
                                for (key in bundle.keySet()) {
                                    map[key] = bundle.get(key).toString()
                                }
                                try {
                                    HashMap<String, String>().putAll(map)
                                    MobclickAgent.onEvent(App.getInstance(), "click", map)
                                } catch (e: Throwable) {
                                }
                            }
                        }
                        // 超出 Int 范围
                        if (BigDecimal(text) > BigDecimal("2147483647")) {
                            // Comparing as BigDecimal first keeps toInt from throwing on long
                            // digit strings such as "9999999999", which show errorTip instead.
                            binding.errorTip.visibility = View.VISIBLE
                        } else {
                            val minutes = text.toInt()
                            // Only 1 to 180 minutes start a session: "0" and "200" reach errorTip,
                            // while "25" passes.
                            if (minutes in 1..180) {
                                // VIP users start with false as the second argument and return.
                                // Logged-out users go through loginThen with a StartTomatoAction
                                // that holds the minutes, and logged-in users without VIP info
                                // start with true.
                                if (isLoggedIn(activity) && VipManager.getVipInfo() != null) {
                                    activity.startTomato(minutes, false)
                                    return
                                }
                                if (!isLoggedIn(activity)) {
                                    loginThen(activity, StartTomatoAction(activity, minutes))
                                } else {
                                    activity.startTomato(minutes, true)
                                }
                            } else {
                                binding.errorTip.visibility = View.VISIBLE
                            }
                        }
                    } else {
                        binding.errorTip.visibility = View.VISIBLE
                    }
                }
            }

            10 -> {
                val adapter = owner as UsingItemAdapter
                val holder = extra as UsingItemAdapter.ViewHolder
                val onResetClick = adapter.onResetClick
                // The row index comes from the root view's tag, which must hold an Int within
                // items, or the cast or the lookup throws.
                onResetClick.invoke(adapter.items[holder.binding.root.tag as Int])
            }

            11 -> {
                val bannerItem = owner as LoadState<*>
                val fragment = extra as MineFragment
                val bundle = Bundle()
                bundle.putString("clk_banner", "default")
                val map = HashMap<String, String>()
                for (key in bundle.keySet()) {
                    map[key] = bundle.get(key).toString()
                }
                try {
                    HashMap<String, String>().putAll(map)
                    MobclickAgent.onEvent(App.getInstance(), "click", map)
                } catch (e: Throwable) {
                }
                // The click event is logged even when the banner or its url is null; only a
                // non-null url opens an ACTION_VIEW intent from the fragment.
                val banner = bannerItem.data as BannerItem?
                if (banner != null) {
                    val url = banner.url
                    if (url != null) {
                        val uri = Uri.parse(url)
                        val intent = Intent()
                        intent.action = "android.intent.action.VIEW"
                        intent.data = uri
                        fragment.startActivity(intent)
                    }
                }
            }

            12 -> {
                val dialog = owner as InsufficientTasksDialog
                val bundle = extra as String
                // Closes the dialog, then posts the caller's from string with is_task false under
                // insufficient2task_confirmed.
                dialog.dismissAllowingStateLoss()
                val data = Bundle().apply {
                    putString("from", bundle)
                    putBoolean("is_task", false)
                }
                dialog.parentFragmentManager.setFragmentResult(
                    "insufficient2task_confirmed",
                    data
                )
            }

            13 -> {
                val dialog = owner as SkillBuyDialog
                val from = extra as String
                dialog.dismissAllowingStateLoss()
                val data = Bundle().apply {
                    putString("from", from)
                    putBoolean("is_buy", false)
                }
                dialog.parentFragmentManager.setFragmentResult("skill_buy_unlock_confirmed", data)
                // Any from value other than SKILL_BUY_UNLOCK logs the finger unlock key instead.
                if ("SKILL_BUY_UNLOCK" == from) {
                    App.getInstance()
                    val bundle = Bundle()
                    bundle.putString("unlock_skill_dialog_cl", "default")
                    val map = HashMap<String, String>()
                    for (key in bundle.keySet()) {
                        map[key] = bundle.get(key).toString()
                    }
                    try {
                        HashMap<String, String>().putAll(map)
                        MobclickAgent.onEvent(App.getInstance(), "click", map)
                    } catch (e: Throwable) {
                    }
                } else {
                    App.getInstance()
                    val bundle = Bundle()
                    bundle.putString("unlock_finger_dialog_cl", "default")
                    val map = HashMap<String, String>()
                    for (key in bundle.keySet()) {
                        map[key] = bundle.get(key).toString()
                    }
                    try {
                        HashMap<String, String>().putAll(map)
                        MobclickAgent.onEvent(App.getInstance(), "click", map)
                    } catch (e: Throwable) {
                    }
                }
            }

            14 -> {
                val dialog = owner as BuyPhotoConfirmDialog
                val item = extra as FingerTask
                // Type 1 and 2 have their own event keys; any other value falls back to the
                // dialog key. The item code is the event value.
                val eventKey = when (dialog.type) {
                    1 -> "ck_pet_wper_yuanqi_com"
                    2 -> "ck_pet_ige_yuanqi_com"
                    else -> "ck_pet_dialog_yuanqi_com"
                }
                val code = item.code
                val bundle = Bundle()
                bundle.putString(eventKey, code)
                val map = HashMap<String, String>()
                for (key in bundle.keySet()) {
                    map[key] = bundle.get(key).toString()
                }
                try {
                    HashMap<String, String>().putAll(map)
                    MobclickAgent.onEvent(App.getInstance(), "click", map)
                } catch (e: Throwable) {
                }
                // After the event is logged, the dialog closes and the key_buy_photo listener
                // receives button -1 and the item as a parcel.
                dialog.dismissAllowingStateLoss()
                val data = Bundle().apply {
                    putInt("button", -1)
                    putParcelable("item", item)
                }
                dialog.parentFragmentManager.setFragmentResult("key_buy_photo", data)
            }

            15 -> {
                val adapter = owner as TasksAdapter
                val item = extra as TaskItem2
                // Forwarded without a tap guard, like type 6.
                adapter.onItemClick.invoke(item)
            }

            else -> {
                // Every type outside 0 to 15, negative values included, lands here and is treated
                // as a recharge click.
                val rechargeFragment = owner as RechargeFragment
                val item = extra as RechargeItem
                val context = rechargeFragment.context
                // The source is built as from + " -- " + sku and is logged before the
                // purchase starts.
                val source = rechargeFragment.from + " -- " + item.itemId
                val map = mapOf("ct_source" to source)
                MobclickAgent.onEvent(context, "ck_first_gp_ce", map)
                // The event is sent before the purchase starts: from "shop" and id "coins_100" log
                // source "shop -- coins_100", then startPurchase gets that id, the item type and
                // true.
                rechargeFragment.startPurchase(item.itemId, item.type, true)
            }
        }
    }
}
