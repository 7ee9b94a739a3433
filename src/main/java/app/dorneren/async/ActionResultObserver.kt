/*
 * Routes values observed from live data into one of several screens: the constructor's kind picks
 * a branch in onChanged, which casts target and the value to the types that branch expects and
 * then updates views, adapters or a view model. Several branches take a SubscriptionStatus and
 * redraw a user header on different pages, loading avatars through Glide and switching login and
 * VIP states. The pets branch also drives the main activity's loading indicator and may preload
 * ads. The preference header branch reads and writes a shared preference so the check-in dialog
 * opens on its own at most once per calendar day.
 */
package app.dorneren.async

import app.reward.AppPrefs
import app.reward.BookFragment
import app.reward.PetInfo
import app.reward.PetsCategoryFragment
import app.reward.RemoveViewsAction
import app.reward.TodoItemModel
import app.reward.ViewFlyAnimator
import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import com.bumptech.glide.Glide
import com.umeng.analytics.MobclickAgent
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import com.renretro.dorneren.MainActivity
import com.renretro.dorneren.page.function.habit.my.MyHabitActivity
import com.renretro.dorneren.model.MemorialInfo
import com.renretro.dorneren.page.function.memorial.MemorialRecordActivity
import com.renretro.dorneren.page.function.todo.TodosFragment
import com.renretro.dorneren.page.main.pets.category.details.preview.PhotoPreviewActivity
import com.renretro.dorneren.view.RoundImageView
import java.util.Calendar

// dp 转 px，四舍五入
private val Int.dp: Int
    get() = (TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        toFloat(),
        Resources.getSystem().displayMetrics
    ) + 0.5f).toInt()

/**
 * 根据 kind 把观察到的数据更新到对应的页面
 */
class ActionResultObserver(
    val target: Any,
    val kind: Int,
) : Observer<Any?> {

    // Runs on every emission. Each branch casts target and res without checks, so pairing a kind
    // with the wrong target or value type throws ClassCastException at the first cast. Any kind
    // outside 0..9 reaches the last branch and must come with a PhotoPreviewActivity.
    override fun onChanged(res: Any?) {
        when (kind) {
            KIND_COMPLETED_TODO -> {
                target as TodosFragment
                res as List<RelationCompleted>
                target.completedAdapter.update(res.map { TodoItemModel(it) })
            }

            KIND_PETS -> {
                target as PetsCategoryFragment
                res as LoadState<*>
                // Only the state codes 0, 1 and 2 have branches; any other code leaves the screen
                // exactly as it was.
                when (ResultStateMapper.stateOf(res.status)) {
                    // Code 0 shows the loading indicator and asks the fragment to reload; the
                    // indicator is hidden again only when a later emission brings code 1 or 2.
                    0 -> {
                        // 主界面显示加载中
                        (target.activity as? MainActivity)?.setLoadingVisibility(View.VISIBLE)
                        // The view model loads in its viewModelScope, so the load is cancelled when
                        // the ViewModel is cleared.
                        target.reload()
                    }

                    1 -> {
                        // 主界面隐藏加载中
                        (target.activity as? MainActivity)?.setLoadingVisibility(View.GONE)
                        // Category "all" keeps every pet, otherwise only exact matches stay. If
                        // the filter removes everything, only the error view is hidden: this layout
                        // has no empty view.
                        val list = (res.data as Iterable<PetInfo>).filter {
                            "all" == target.categoryKey || it.category == target.categoryKey
                        }
                        // Example: with categoryKey "cat" and pets of categories cat, dog, cat,
                        // two items are submitted; with "all" all three are. A null data field
                        // fails the Iterable cast with a NullPointerException.
                        target.adapter.submitList(list)
                        if (list.isNotEmpty()) {
                            target.mViewBinding.emptyStub.visibility = View.GONE
                            // Ad preloading happens only when DebugFlag.enabled is set and the
                            // filtered list is non-empty, and it repeats on every successful
                            // emission, so load() is called again each time the list arrives.
                            if (DebugFlag.enabled) {
                                // The check is repeated inside the class lock so that two threads
                                // passing the first check cannot both create a manager.
                                if (RewardAdManager.instance == null) {
                                    synchronized(RewardAdManager::class.java) {
                                        if (RewardAdManager.instance == null) {
                                            RewardAdManager.instance = RewardAdManager()
                                        }
                                    }
                                }
                                val dataManager = RewardAdManager.instance
                                if (dataManager != null) {
                                    // The activity is reassigned before every load() so the
                                    // manager gets this fragment's current activity;
                                    // Fragment.activity can be null when the fragment is detached.
                                    dataManager.activity = target.activity
                                    dataManager.load()
                                }
                                if (InterstitialManager.instance == null) {
                                    synchronized(InterstitialManager::class.java) {
                                        if (InterstitialManager.instance == null) {
                                            // Built with a null argument; the activity reaches the
                                            // interstitial manager only through the load() call
                                            // below.
                                            InterstitialManager.instance = InterstitialManager(null)
                                        }
                                    }
                                }
                                InterstitialManager.instance?.load(target.activity)
                            }
                        } else {
                            target.mViewBinding.emptyStub.visibility = View.GONE
                        }
                    }

                    // Code 2 hides the loading indicator and shows emptyStub in place of the list.
                    2 -> {
                        // 主界面隐藏加载中
                        (target.activity as? MainActivity)?.setLoadingVisibility(View.GONE)
                        target.mViewBinding.emptyStub.visibility = View.VISIBLE
                    }
                }
            }

            // A null value skips the whole branch, so the header keeps whatever it last showed.
            KIND_USER_PREFERENCE_HEADER -> {
                target as PetsFragment
                res as SubscriptionStatus?
                res?.let { info ->
                    target.petsData = info
                    // isReady makes the "login_success" event fire only at the first logged-in
                    // emission while the flag is still false.
                    if (info.isLogin) {
                        if (!target.isReady) {
                            MobclickAgent.onEvent(target.requireContext(), "login_success")
                            target.isReady = true
                        }
                        val header = target.mViewBinding.petsHeader
                        // The included user panel is bound again on every emission rather than
                        // cached.
                        val user = UserHeaderBinding.bind(header.userInfoPanel.root)
                        (user.layoutCoins as LinearLayout).visibility = View.VISIBLE
                        Glide.with(target.requireContext())
                            .load(info.avatar)
                            .placeholder(R.drawable.icon_user_logout)
                            .into(user.ivAvatar as RoundImageView)
                        // A null user or null todaySign counts as already checked in, so only an
                        // explicit false shows the sign prompt and may open the dialog.
                        if (info.user?.todaySign != false) {
                            (header.tvSign as AppCompatTextView).setText(R.string.checked_in)
                        } else {
                            (header.tvSign as AppCompatTextView).setText(R.string.text_sign)
                            // The cast requires the host activity to be MainActivity; no dialog is
                            // shown during the newbie guide.
                            if (!(target.requireActivity() as MainActivity).isInNewbieGuide) {
                                val prefs = AppPrefs.prefs
                                // The stored value is the time of the last automatic dialog. The
                                // default 0 falls on a different day from any current time, so the
                                // first run opens it.
                                val lastTime = prefs.getLong("auto_sig_in", 0L)
                                val now = System.currentTimeMillis()
                                val last = Calendar.getInstance()
                                last.timeInMillis = lastTime
                                val today = Calendar.getInstance()
                                // Year, month and day of month are all compared in the default
                                // time zone. Example: last shown at 23:50 and now 00:10 the next
                                // day gives different days, so the dialog opens; comparing day of
                                // month alone would wrongly match the same date in another month.
                                today.timeInMillis = now
                                // 每天只自动弹出一次签到
                                if (!(last.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                                        last.get(Calendar.MONTH) == today.get(Calendar.MONTH) &&
                                        last.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH))
                                ) {
                                    // The timestamp is written only after the dialog is shown, so
                                    // a skipped dialog does not use up the day.
                                    CheckInDialog().show(target.childFragmentManager, "CheckInDialog")
                                    val editor = prefs.edit()
                                    editor.putLong("auto_sig_in", System.currentTimeMillis())
                                    editor.apply()
                                }
                            }
                        }
                        // The charge button text depends only on isRecharged.
                        header.charge.text = target.getString(
                            if (info.isRecharged) {
                                R.string.recharge_discard
                            } else {
                                R.string.first_recharge_reward
                            }
                        )
                        // hasPendingReport is cleared before the animation starts, so the fly-in runs
                        // once. In this branch the coin text and first-charge popup are not
                        // updated here.
                        if (target.hasPendingReport) {
                            target.hasPendingReport = false
                            // 飞入动画
                            val startPos = IntArray(2)
                            (user.ivCoin as ImageView).getLocationOnScreen(startPos)
                            // Any other host activity makes this cast throw.
                            val mainActivity = target.requireActivity() as MainActivity
                            val mStartView: MutableList<View> = mutableListOf()
                            // Passed to the animation's end action, so the coin count and pets
                            // refresh only after the coins have flown, not when the data arrives.
                            val callback = {
                                target.setSignCount(info.coins)
                                target.refreshPets()
                            }
                            val mEndPos = IntArray(2)
                            val metrics = DisplayMetrics()
                            (App.getInstance().getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                                .defaultDisplay.getRealMetrics(metrics)
                            // The target point is the centre of the full real screen, which
                            // includes system bars, moved 10dp left and 90dp down. Example:
                            // 1080x2400 px at density 3 gives x = 540 - 30 = 510 and y = 1200 +
                            // 270 = 1470.
                            mEndPos[0] = metrics.widthPixels / 2 - 10.dp
                            val metrics1 = DisplayMetrics()
                            (App.getInstance().getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                                .defaultDisplay.getRealMetrics(metrics1)
                            mEndPos[1] = metrics1.heightPixels / 2 + 90.dp
                            // Ten 20x20dp coin images are added to the activity's root layout; the
                            // same list goes to both the animator and RemoveViewsAction.
                            for (position in 0 until 10) {
                                val startView = ImageView(mainActivity)
                                startView.setImageResource(R.drawable.ic_yuanqi_20)
                                mainActivity.viewBinding.layoutRoot.addView(
                                    startView,
                                    ConstraintLayout.LayoutParams(20.dp, 20.dp)
                                )
                                mStartView.add(startView)
                            }

                            // Note the argument order: the end position comes before the start
                            // position.
                            ViewFlyAnimator.animatesView(
                                mStartView,
                                mEndPos,
                                startPos,
                                500L,
                                RemoveViewsAction(mStartView, mainActivity, callback)
                            )
                        } else {
                            // Without a pending report the count and pets update at once, with no
                            // animation.
                            target.setSignCount(info.coins)
                            target.refreshPets()
                        }
                        // VIP state only changes the avatar border colour and the badge; INVISIBLE
                        // keeps the badge's space in the layout.
                        if (info.isVip) {
                            (user.ivAvatar as RoundImageView)
                                .setBorderColor(0xFFC9A75E.toInt())
                            (user.ivVip as ImageView)
                                .visibility = View.VISIBLE
                        } else {
                            (user.ivAvatar as RoundImageView)
                                .setBorderColor(0xFFFFFFFF.toInt())
                            (user.ivVip as ImageView)
                                .visibility = View.INVISIBLE
                        }
                    } else {
                        // Logged out resets the header to defaults: coins hidden, placeholder
                        // avatar, sign prompt, coin count 0.
                        val header = target.mViewBinding.petsHeader
                        val user = UserHeaderBinding.bind(header.userInfoPanel.root)
                        (user.layoutCoins as LinearLayout).visibility = View.GONE
                        Glide.with(target.requireContext())
                            .load(R.drawable.icon_user_logout)
                            .into(user.ivAvatar as RoundImageView)
                        (user.ivAvatar as RoundImageView)
                            .setBorderColor(0xFFFFFFFF.toInt())
                        (user.ivVip as ImageView).visibility = View.INVISIBLE
                        (header.tvSign as AppCompatTextView).setText(R.string.text_sign)
                        header.charge.setText(R.string.first_recharge_reward)
                        target.setSignCount(0)
                        target.refreshPets()
                    }
                }
            }

            // Unlike the preference header, a null value is not accepted here: the non-null cast
            // throws.
            KIND_USER_INFO_HEADER -> {
                target as MineFragment
                res as SubscriptionStatus
                if (res.isLogin) {
                    // The menu's top margin depends on login and banner: 10dp when logged in; when
                    // logged out, 10dp if the banner is visible, otherwise -40dp, which pulls the
                    // menu up over the hidden pets area (-120 px at density 3).
                    target.mViewBinding.clMyPets.visibility = View.VISIBLE
                    // The cast requires the menu to sit in a LinearLayout. Reassigning the
                    // params makes the new margin take effect.
                    val layoutParams1 = target.mViewBinding.clFunction1.layoutParams as LinearLayout.LayoutParams
                    layoutParams1.topMargin = 10.dp
                    target.mViewBinding.clFunction1.layoutParams = layoutParams1
                    Glide.with(target.requireContext())
                        .load(res.avatar)
                        .placeholder(R.drawable.icon_user_logout)
                        .into(target.mViewBinding.userAvatar)
                    target.mViewBinding.userGoldBalance.visibility = View.VISIBLE
                    target.mViewBinding.userName.text = res.user?.nickName
                    target.mViewBinding.userGoldCount.text = res.coins.toString()
                    target.mViewBinding.btnLogout.visibility = View.VISIBLE
                    // Logged out, an empty list is passed so no previous user's pets remain on
                    // screen.
                    target.showPets(res.pets)
                } else {
                    target.mViewBinding.clMyPets.visibility = View.GONE
                    val layoutParams1 = target.mViewBinding.clFunction1.layoutParams as LinearLayout.LayoutParams
                    layoutParams1.topMargin = if (target.mViewBinding.flBanner.visibility == View.VISIBLE) {
                        10.dp
                    } else {
                        -40.dp
                    }
                    target.mViewBinding.clFunction1.layoutParams = layoutParams1
                    target.mViewBinding.userGoldBalance.visibility = View.GONE
                    Glide.with(target.requireContext())
                        .load(R.drawable.icon_user_logout)
                        .into(target.mViewBinding.userAvatar)
                    target.mViewBinding.userName.setText(R.string.user_logout)
                    target.mViewBinding.userGoldCount.text = 0.toString()
                    target.mViewBinding.btnLogout.visibility = View.GONE
                    target.showPets(emptyList())
                }
                // The VIP part runs after either login branch, so it also applies when logged out.
                if (res.isVip) {
                    target.mViewBinding.vipImageTip.visibility = View.VISIBLE
                    target.mViewBinding.userAvatar.setBorderColor(0xFFC9A75E.toInt())
                    target.mViewBinding.recharge.text = target.getString(R.string.recharge_now)
                } else {
                    target.mViewBinding.vipImageTip.visibility = View.GONE
                    target.mViewBinding.userAvatar.setBorderColor(0xFFFFFFFF.toInt())
                    target.mViewBinding.recharge.text = target.getString(R.string.to_be_vip)
                }
            }

            // The book list is fetched only when logged in; logging out leaves whatever list was
            // already shown.
            KIND_PROFILE_HEADER -> {
                target as BookFragment
                res as SubscriptionStatus
                if (res.isLogin) {
                    Glide.with(target.requireContext())
                        .load(res.avatar)
                        .placeholder(R.drawable.icon_user_logout)
                        .into(target.binding.userAvatar)
                    target.binding.userGoldBalance.visibility = View.VISIBLE
                    target.binding.userName.text = res.user?.nickName
                    target.binding.userGoldCount.text = res.coins.toString()
                    target.getViewModel().fetchMyBookList()
                } else {
                    target.binding.userGoldBalance.visibility = View.GONE
                    Glide.with(target.requireContext())
                        .load(R.drawable.icon_user_logout)
                        .into(target.binding.userAvatar)
                    target.binding.userName.setText(R.string.user_logout)
                    target.binding.userGoldCount.text = "0"
                }
                if (res.isVip) {
                    target.binding.vipImageTip.visibility = View.VISIBLE
                    target.binding.userAvatar.setBorderColor(0xFF8831FF.toInt())
                } else {
                    target.binding.vipImageTip.visibility = View.GONE
                    target.binding.userAvatar.setBorderColor(0xFF8831FF.toInt())
                }
            }

            // setData followed by notifyDataSetChanged redraws every row, with no per-item diff.
            KIND_OWN_PET -> {
                target as PetsAdapter
                res as List<PetInfo>
                target.setData(res)
                target.notifyDataSetChanged()
            }

            // Same full refresh pattern as the own-pet adapter: the list reference replaces the
            // old one, then all rows redraw.
            KIND_USING_PET -> {
                target as UsingItemAdapter
                res as List<PetInfo>
                target.items = res
                target.notifyDataSetChanged()
            }

            // The memorial list replaces the adapter's data and all rows redraw.
            KIND_MEMORIALS -> {
                target as MemorialRecordActivity
                res as List<MemorialInfo>
                target.adapter.memorials = res
                target.adapter.notifyDataSetChanged()
            }

            // Only a null or empty work list leads to any action; a non-empty list is ignored.
            KIND_LOGIN_INFO -> {
                target as LoginInfoViewModel
                val infos = res as List<WorkInfo>?
                if (infos.isNullOrEmpty()) {
                    // With no pending work, a logged-in state already in the view model is passed
                    // to WorkInfoHelper.onLogin; a null or logged-out state does nothing.
                    val info = target.state.value
                    if (info == null) {
                        infos?.forEach {
                            // 调试信息
                            val msg = " ${it.id} : ${it.state} : ${it.tags}"
                        }
                    } else if (info.isLogin) {
                        WorkInfoHelper.onLogin(info, target)
                    }
                }
            }

            KIND_HABIT_MONTH -> {
                target as MyHabitActivity
                res as Int
                // Expects a month from 1 to 12; any other value, such as 0 or 13, shows January.
                // Example: 3 shows March.
                target.viewBinding.tvMonth.text = when (res) {
                    1 -> target.getString(R.string.January)
                    2 -> target.getString(R.string.February)
                    3 -> target.getString(R.string.March)
                    4 -> target.getString(R.string.April)
                    5 -> target.getString(R.string.May)
                    6 -> target.getString(R.string.June)
                    7 -> target.getString(R.string.July)
                    8 -> target.getString(R.string.August)
                    9 -> target.getString(R.string.September)
                    10 -> target.getString(R.string.October)
                    11 -> target.getString(R.string.November)
                    12 -> target.getString(R.string.December)
                    else -> target.getString(R.string.January)
                }
            }

            else -> {
                // The value is only type-checked; updateActionStatus runs for every emission,
                // including null.
                target as PhotoPreviewActivity
                res as SubscriptionStatus?
                target.updateActionStatus()
            }
        }

    }

    // The kind codes are private, so callers outside this class pass the raw numbers 0 to 9.
    companion object {
        private const val KIND_HABIT_MONTH = 0
        private const val KIND_LOGIN_INFO = 1
        private const val KIND_MEMORIALS = 2
        private const val KIND_COMPLETED_TODO = 3
        private const val KIND_PROFILE_HEADER = 4
        private const val KIND_OWN_PET = 5
        private const val KIND_USING_PET = 6
        private const val KIND_USER_INFO_HEADER = 7
        private const val KIND_USER_PREFERENCE_HEADER = 8
        private const val KIND_PETS = 9
    }
}
