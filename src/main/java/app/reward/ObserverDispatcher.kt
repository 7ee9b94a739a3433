/*
 * Routes LiveData emissions to one of many screens: each ObserverDispatcher pairs a target screen
 * with a type code, and onChanged picks the branch for that code. The branch casts target to the
 * expected activity or fragment and value to the expected payload, then updates that screen's
 * views, adapters or view model. No state is kept here beyond the two constructor values, so one
 * instance serves one observed source. The type passed in must match both the target's class and
 * the payload's type. A mismatch throws ClassCastException on the first emission.
 */
package app.reward

import app.dorneren.async.RelationCompleted

import app.dorneren.async.BannerItem
import app.dorneren.async.LoadState

import app.dorneren.async.SubscriptionStatus

import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.umeng.analytics.MobclickAgent
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import com.renretro.dorneren.MainActivity
import com.renretro.dorneren.model.MemorialInfo
import com.renretro.dorneren.page.function.habit.my.MyHabitActivity
import com.renretro.dorneren.page.function.memorial.MemorialRecordActivity
import com.renretro.dorneren.page.function.todo.TodosFragment
import com.renretro.dorneren.page.main.book.detail.BookDetailActivity
import com.renretro.dorneren.page.main.pets.category.details.PetDetailsActivity
import com.renretro.dorneren.page.main.pets.category.details.preview.PhotoPreviewActivity
import com.renretro.dorneren.recharge.activity.RechargeActivity
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * One observer class for all screens, so each registration must pass a type code that agrees with
 * its target: codes 0 to 12 have their own branch, and every other code is treated as a
 * RechargeActivity target.
 */
class ObserverDispatcher(
    val target: Any,
    val type: Int
) : Observer<Any?> {

    /**
     * The generic list casts below cannot be checked at runtime, so a wrong element type would
     * only fail later, when an element is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        // Each branch reads the target's members through apply, so unqualified names such as
        // viewBinding or adapter belong to the cast target, not to this observer.
        when (type) {
            0 -> {
                (target as MyHabitActivity).apply {
                    // Maps a 1-based month to its string resource, for example 3 gives March; any
                    // value outside 1 to 12, such as 0 or 13, falls back to January.
                    val month = when (value as Int) {
                        1 -> getString(R.string.January)
                        2 -> getString(R.string.February)
                        3 -> getString(R.string.March)
                        4 -> getString(R.string.April)
                        5 -> getString(R.string.May)
                        6 -> getString(R.string.June)
                        7 -> getString(R.string.July)
                        8 -> getString(R.string.August)
                        9 -> getString(R.string.September)
                        10 -> getString(R.string.October)
                        11 -> getString(R.string.November)
                        12 -> getString(R.string.December)
                        else -> getString(R.string.January)
                    }
                    viewBinding.tvMonth.text = month
                }
            }

            1 -> {
                (target as MemorialRecordActivity).apply {
                    // Replaces the adapter's whole list and then redraws every row, since
                    // notifyDataSetChanged carries no per-item change information.
                    adapter.memorials = value as MutableList<MemorialInfo>
                    adapter.notifyDataSetChanged()
                }
            }

            2 -> {
                (target as TodosFragment).apply {
                    completedAdapter.update((value as List<RelationCompleted>).map {
                        TodoItemModel(it)
                    })
                }
            }

            3 -> {
                (target as BookFragment).apply {
                    val result = value as LoadState<*>
                    // Only SUCCESS and FAIL change the screen; any other status leaves both the
                    // error view and the list as they were.
                    when (result.status) {
                        LoadState.State.SUCCESS -> {
                            // The error view is hidden on any SUCCESS, but the list is submitted
                            // only when both the result data and its inner data are non-null, so a
                            // null payload hides the error and keeps the old list.
                            binding.networkError.visibility = View.GONE
                            (result.data as PetGroup?)?.data?.let {
                                adapter.submitList(it)
                            }
                        }

                        LoadState.State.FAIL -> {
                            binding.networkError.visibility = View.VISIBLE
                        }

                        else -> {}
                    }
                }
            }

            4 -> {
                (target as BookDetailActivity).apply {
                    // This smart-casts value to LoadState for the rest of the block.
                    value as LoadState<*>
                    if (value.status == LoadState.State.SUCCESS) {
                        // The purchase event is logged on every SUCCESS, even when data is not
                        // true; a null bookInfo puts the text null into both parts of the event
                        // value.
                        MobclickAgent.onEvent(
                            this,
                            "consum_yuanqi",
                            mapOf("consum_object" to "buy_book_${bookInfo?.category}_${bookInfo?.id}")
                        )
                        bookInfo?.let {
                            // The owned flag is 1 only when data is exactly true; false or null
                            // gives 0, and the action button is redrawn from the copied bookInfo.
                            bookInfo = it.copy(owned = if (value.data == true) 1 else 0)
                            updateActionButton()
                        }
                        if (value.data == true) {
                            Toast.makeText(this, getString(R.string.get_book_success), Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }

            5 -> {
                (target as FarmFragment).apply {
                    value as SubscriptionStatus
                    // The logged-in path fills the header from the status; the logged-out path
                    // resets every field to a default so no earlier user's data stays on screen.
                    if (value.isLogin) {
                        binding.collectBubbles.setText(R.string.watch_video_get_yuanqi)
                        binding.content.visibility = View.VISIBLE
                        binding.userInfoPanel.count.text = value.coins.toString()
                        Glide.with(requireContext()).load(value.avatar).placeholder(R.drawable.icon_user_logout).into(binding.userInfoPanel.avatar)
                        // VIP users get a gold avatar border and the VIP badge, and the VIP farm
                        // entry is hidden; others get a white border, a hidden badge and a visible
                        // entry.
                        if (value.isVip) {
                            binding.vipFarm.visibility = View.GONE
                            binding.userInfoPanel.avatar.setBorderColor(0xFFC9A75E.toInt())
                            binding.userInfoPanel.beVip.visibility = View.VISIBLE
                        } else {
                            binding.userInfoPanel.avatar.setBorderColor(Color.WHITE)
                            binding.userInfoPanel.beVip.visibility = View.INVISIBLE
                            binding.vipFarm.visibility = View.VISIBLE
                        }
                        // The farm query runs in the fragment's lifecycleScope, so it is cancelled
                        // if the fragment's lifecycle ends before it finishes.
                        lifecycleScope.launch {
                            queryFarmStatus()
                        }
                    } else {
                        Glide.with(requireContext()).load(R.drawable.icon_user_logout).into(binding.userInfoPanel.avatar)
                        // Logged-out users see level 1 and a balance of 0, and the collect button
                        // stays enabled with the login text.
                        binding.levelText.text = getString(R.string.farm_level, 1)
                        binding.userInfoPanel.count.text = "0"
                        binding.collectBubbles.isEnabled = true
                        binding.userInfoPanel.avatar.setBorderColor(Color.WHITE)
                        binding.userInfoPanel.beVip.visibility = View.INVISIBLE
                        binding.vipFarm.visibility = View.INVISIBLE
                        binding.collectBubbles.setText(R.string.login_collect)
                        // The running collect animation is cancelled and its reference cleared,
                        // and any pending action is cancelled, so nothing started for a logged-in
                        // user keeps running after logout.
                        collectAnimator?.cancel()
                        collectAnimator = null
                        binding.content.visibility = View.INVISIBLE
                        pendingAction?.cancel()
                        binding.fullBadge.visibility = View.GONE
                    }
                }
            }

            6 -> {
                (target as app.dorneren.async.MineFragment).apply {
                    val result = value as LoadState<*>
                    when (result.status) {
                        LoadState.State.SUCCESS -> {
                            val profile = (result.data as List<BannerItem>?)?.firstOrNull()
                            // A banner is shown only when the first item has both a non-empty
                            // image and a non-empty url; otherwise nothing is changed, so an
                            // earlier banner state stays as it was.
                            if (!profile?.image.isNullOrEmpty() && !profile?.url.isNullOrEmpty()) {
                                // 有横幅
                                Glide.with(mViewBinding.flBanner)
                                    .load(profile?.image)
                                    .into(mViewBinding.banner)
                                mViewBinding.flBanner.visibility = View.VISIBLE
                                mViewBinding.clFunction1.layoutParams =
                                    (mViewBinding.clFunction1.layoutParams as LinearLayout.LayoutParams).apply {
                                        // Converts 10dp to pixels with the system display metrics
                                        // and rounds by adding 0.5 before truncating; at density
                                        // 3.0 this is 30.5, which becomes 30.
                                        topMargin = (TypedValue.applyDimension(
                                            TypedValue.COMPLEX_UNIT_DIP,
                                            10f,
                                            Resources.getSystem().displayMetrics
                                        ) + 0.5f).toInt()
                                    }
                                mViewBinding.banner.setOnClickListener {
                                    // The click opens the banner url with ACTION_VIEW, so
                                    // whichever app handles that link is started.
                                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(profile?.url)))
                                }
                            }
                        }

                        LoadState.State.FAIL -> {}

                        // The async BannerViewModel requests the banner itself when it is made.
                        else -> {}
                    }
                }
            }

            7 -> {
                (target as app.dorneren.async.PetsFragment).apply {
                    // A null SubscriptionStatus is ignored entirely and petsData is kept as before.
                    value as SubscriptionStatus?
                    value?.let {
                        // petsData is stored before the login check, so it holds the latest
                        // non-null status in both the logged-in and the logged-out case.
                        petsData = it
                        if (it.isLogin) {
                            // 已经登录
                            if (!isReady) {
                                // isReady makes the login event fire once per fragment instance,
                                // on the first logged-in emission only.
                                MobclickAgent.onEvent(requireContext(), "login_success")
                                isReady = true
                            }
                            mViewBinding.petsHeader.userInfoPanel.balanceView.visibility = View.VISIBLE
                            Glide.with(requireContext())
                                .load(it.avatar)
                                .placeholder(R.drawable.icon_user_logout)
                                .into(mViewBinding.petsHeader.userInfoPanel.avatar)
                            // A missing user or a null todaySign counts as already signed in, so
                            // in that case no check-in dialog is shown.
                            if (it.user?.todaySign ?: true) {
                                // 已经签到
                                mViewBinding.petsHeader.tvSign.setText(R.string.checked_in)
                            } else {
                                mViewBinding.petsHeader.tvSign.setText(R.string.text_sign)
                                if (!(requireActivity() as MainActivity).isInNewbieGuide) {
                                    // 每天第一次自动弹出签到弹窗
                                    val prefs = AppPrefs.prefs
                                    // The stored time starts at 0L, which falls on a different
                                    // calendar day from any current time, so the first check
                                    // always shows the dialog.
                                    val lastShown = prefs.getLong("auto_sig_in", 0L)
                                    val now = System.currentTimeMillis()
                                    val lastDay = Calendar.getInstance()
                                    lastDay.timeInMillis = lastShown
                                    val today = Calendar.getInstance()
                                    today.timeInMillis = now
                                    // Compares year, month and day in the default time zone, so
                                    // the dialog appears at most once per local calendar day, no
                                    // matter how many hours apart the visits are.
                                    val sameDay = lastDay.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                                        lastDay.get(Calendar.MONTH) == today.get(Calendar.MONTH) &&
                                        lastDay.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH)
                                    if (!sameDay) {
                                        app.dorneren.async.CheckInDialog().show(childFragmentManager, "CheckInDialog")
                                        // The timestamp is saved only after the dialog is shown; a
                                        // newbie guide in progress skips both the dialog and the
                                        // save.
                                        prefs.edit().putLong("auto_sig_in", System.currentTimeMillis()).apply()
                                    }
                                }
                            }
                            mViewBinding.petsHeader.charge.text = getString(if (it.isRecharged) {
                                R.string.recharge_discard
                            } else {
                                R.string.first_recharge_reward
                            })
                            if (hasPendingReport) {
                                // The flag is cleared before the animation starts, so a later
                                // emission takes the direct path instead of flying the coins
                                // again.
                                hasPendingReport = false
                                val head = IntArray(2)
                                // The balance icon's on-screen position is the end point of the
                                // animation; both points use screen coordinates.
                                mViewBinding.petsHeader.userInfoPanel.icon.getLocationOnScreen(head)
                                val mainActivity = requireActivity() as MainActivity
                                // The balance and the pet list are updated only after the
                                // animation ends, through RemoveViewsAction, and the other branch
                                // makes the same two calls at once.
                                val callback = {
                                    setSignCount(it.coins)
                                    refreshPets()
                                }
                                // 元气从屏幕中央飞向头像处的余额
                                val start = IntArray(2)
                                // getRealMetrics returns the full display size, including system
                                // bars, so the start point is based on the whole screen.
                                val widthContext = App.getInstance()
                                val widthMetrics = DisplayMetrics()
                                (widthContext.getSystemService("window") as WindowManager)
                                    .defaultDisplay.getRealMetrics(widthMetrics)
                                // Start x is the screen centre minus 10dp: on a 1080-pixel-wide
                                // screen at density 3.0 this is 540 - 30 = 510.
                                start[0] = widthMetrics.widthPixels / 2 - (TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    10f,
                                    Resources.getSystem().displayMetrics
                                ) + 0.5f).toInt()
                                val heightContext = App.getInstance()
                                val heightMetrics = DisplayMetrics()
                                (heightContext.getSystemService("window") as WindowManager)
                                    .defaultDisplay.getRealMetrics(heightMetrics)
                                // Start y is the screen centre plus 90dp: on a 2400-pixel-tall
                                // screen at density 3.0 this is 1200 + 270 = 1470.
                                start[1] = heightMetrics.heightPixels / 2 + (TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    90f,
                                    Resources.getSystem().displayMetrics
                                ) + 0.5f).toInt()
                                val coins = ArrayList<View>()
                                // Adds ten 20dp coin images (60 pixels each at density 3.0) to the
                                // main activity's root layout, so they can fly above the
                                // fragment's own views.
                                repeat(10) {
                                    val coin = ImageView(mainActivity)
                                    coin.setImageResource(R.drawable.ic_yuanqi_20)
                                    mainActivity.viewBinding.layoutRoot.addView(
                                        coin,
                                        ConstraintLayout.LayoutParams(
                                            (TypedValue.applyDimension(
                                                TypedValue.COMPLEX_UNIT_DIP,
                                                20f,
                                                Resources.getSystem().displayMetrics
                                            ) + 0.5f).toInt(),
                                            (TypedValue.applyDimension(
                                                TypedValue.COMPLEX_UNIT_DIP,
                                                20f,
                                                Resources.getSystem().displayMetrics
                                            ) + 0.5f).toInt()
                                        )
                                    )
                                    coins.add(coin)
                                }
                                // The coins move from the start point to the balance icon in 500
                                // ms, and RemoveViewsAction gets the coin list, the activity and
                                // the callback.
                                ViewFlyAnimator.animatesView(coins, start, head, 500L, RemoveViewsAction(coins, mainActivity, callback))
                            } else {
                                setSignCount(it.coins)
                                refreshPets()
                            }
                            if (it.isVip) {
                                // Same gold and white avatar border rule as the farm screen, shown
                                // here on the pets header.
                                mViewBinding.petsHeader.userInfoPanel.avatar.setBorderColor(0xFFC9A75E.toInt())
                                mViewBinding.petsHeader.userInfoPanel.beVip.visibility = View.VISIBLE
                            } else {
                                mViewBinding.petsHeader.userInfoPanel.avatar.setBorderColor(Color.WHITE)
                                mViewBinding.petsHeader.userInfoPanel.beVip.visibility = View.INVISIBLE
                            }
                        } else {
                            // 未登录
                            mViewBinding.petsHeader.userInfoPanel.balanceView.visibility = View.GONE
                            Glide.with(requireContext()).load(R.drawable.icon_user_logout).into(mViewBinding.petsHeader.userInfoPanel.avatar)
                            mViewBinding.petsHeader.userInfoPanel.avatar.setBorderColor(Color.WHITE)
                            mViewBinding.petsHeader.userInfoPanel.beVip.visibility = View.INVISIBLE
                            mViewBinding.petsHeader.tvSign.setText(R.string.text_sign)
                            // A logged-out user gets a sign count of 0, and the pet list is
                            // refreshed as in the logged-in path.
                            setSignCount(0)
                            refreshPets()
                        }
                    }
                }
            }

            8 -> {
                (target as PetsCategoryFragment).apply {
                    val result = value as LoadState<*>
                    when (result.status) {
                        LoadState.State.SUCCESS -> {
                            (activity as? MainActivity)?.setLoadingVisibility(8)
                            (result.data!! as Iterable<*>).filter {
                                // The category key all keeps every pet; any other key keeps only
                                // pets whose category equals it exactly.
                                val pet = it as PetInfo
                                "all" == categoryKey || pet.category == categoryKey
                            }.apply {
                                adapter.submitList(this as List<PetInfo>)
                                // This version has no empty view: an empty filtered list only
                                // hides the error mask.
                                mViewBinding.emptyStub.visibility = View.GONE
                            }
                        }

                        LoadState.State.FAIL -> {
                            (activity as? MainActivity)?.setLoadingVisibility(8)
                            // A failure hides the loading view and shows the stub over the list;
                            // the list already in the adapter is left as it was.
                            mViewBinding.emptyStub.visibility = View.VISIBLE
                        }

                        else -> {
                            (activity as? MainActivity)?.setLoadingVisibility(0)
                            // Every status other than SUCCESS or FAIL shows the loading view and
                            // calls reload() again.
                            reload()
                        }
                    }
                }
            }

            9 -> {
                (target as PetDetailsActivity).apply {
                    // A null skin is ignored; otherwise the dress image is loaded only from
                    // Glide's cache, with no network request.
                    value as SkinItem?
                    value?.let {
                        val url = it.showUrl
                        Glide.with(mViewBinding.petDress)
                            .load(url)
                            .onlyRetrieveFromCache(true)
                            .listener(PetDressImageListener(this, url))
                            .into(mViewBinding.petDress)
                        // updateBuyButtons runs right after the load is queued, not when the image
                        // arrives; the listener gets this activity and the url.
                        updateBuyButtons()
                    }
                }
            }

            10 -> {
                (target as PhotoPreviewActivity).apply {
                    // The cast only checks that the payload is a SubscriptionStatus or null, and
                    // updateActionStatus runs for every emission, null included.
                    value as SubscriptionStatus?
                    updateActionStatus()
                }
            }

            11 -> {
                (target as TasksFragment).apply {
                    val result = value as LoadState<*>
                    // A SUCCESS with null data changes nothing, so an error view shown earlier
                    // stays visible.
                    when (result.status) {
                        LoadState.State.SUCCESS -> {
                            (result.data as List<TaskItem>?)?.let {
                                binding.networkError.visibility = View.GONE
                                // Keeps only tasks whose id is in taskIds and wraps each in a
                                // TaskItem2; tasks missing from taskIds are left out of the
                                // adapter.
                                it.filter { task ->
                                    taskIds.contains(task.id)
                                }.map { task ->
                                    TaskItem2(task)
                                }.apply {
                                    tasksAdapter.updateTasks(this)
                                }
                            }
                        }

                        LoadState.State.FAIL -> {
                            binding.networkError.visibility = View.VISIBLE
                        }

                        else -> {
                            // Any status other than SUCCESS or FAIL requests the novice task list
                            // again.
                            taskViewModel.loadNoviceTaskList()
                        }
                    }
                }
            }

            12 -> {
                (target as DailyTasksFragment).apply {
                    val result = value as LoadState<*>
                    when (result.status) {
                        LoadState.State.SUCCESS -> {
                            (result.data as List<TaskItem>?)?.let {
                                binding.networkError.visibility = View.GONE
                                val dataList = it.filter { task ->
                                    dailyTaskIds.contains(task.id)
                                }.map { task ->
                                    TaskItem2(task)
                                }
                                tasksAdapter.updateTasks(dataList)
                                // The share task is looked up after filtering, so task_004 counts
                                // only if its id is in dailyTaskIds; any SUCCESS while it is still
                                // short of its maximum count calls showShareTask again.
                                val pendingTask = dataList.find { item ->
                                    item.taskId == "task_004" && item.currentCount < item.maxCount
                                }
                                if (pendingTask != null) {
                                    showShareTask()
                                }
                            }
                        }

                        LoadState.State.FAIL -> {
                            binding.networkError.visibility = View.VISIBLE
                        }

                        else -> {
                            // Any status other than SUCCESS or FAIL requests the daily task list
                            // again.
                            viewModel.loadTaskList()
                        }
                    }
                }
            }

            else -> {
                (target as RechargeActivity).apply {
                    value as SubscriptionStatus
                    // A non-VIP user is moved to pager page 1 without animation; a VIP user's
                    // pager is left on its current page.
                    if (!value.isVip) {
                        viewBinding.vpPay.setCurrentItem(1, false)
                    }
                }
            }
        }
    }
}
