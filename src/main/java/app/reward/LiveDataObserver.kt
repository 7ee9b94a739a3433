/*
 * Turns LiveData emissions into screen updates through one observer class, whose integer type
 * decides how the owner object is cast and how the value is read. Type 0 reacts to an empty
 * WorkInfo list by checking login state. Types 1, 3 and 4 restyle book or task screens from a
 * SubscriptionStatus. Type 2 drives the pet details drawers from a LiveDataResult, and any other
 * type toggles the recharge banner. The owner and type must agree, since a mismatched owner fails
 * its cast with a ClassCastException.
 */
package app.reward

import app.dorneren.async.LoginInfoViewModel
import app.dorneren.async.SubscriptionStatus
import app.dorneren.async.WorkInfoHelper

import android.content.res.Resources
import android.util.Log
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import com.umeng.analytics.MobclickAgent
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import com.renretro.dorneren.page.main.book.detail.BookDetailActivity
import com.renretro.dorneren.page.main.pets.category.details.PetDetailsActivity

// Converts dp to pixels, rounded to the nearest pixel.
private fun dpToPx(dp: Float): Int =
    (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics) + 0.5f).toInt()

/**
 * activity holds any owner object (an activity, fragment or view model) and is only cast inside
 * onChanged; type is fixed at construction, so each instance handles a single kind of screen.
 */
class LiveDataObserver(val activity: Any, val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            // Type 0: activity is a LoginInfoViewModel and value is a nullable list of WorkInfo.
            // Everything below runs only when that list is null or empty.
            0 -> {
                val loginInfoViewModel = activity as LoginInfoViewModel
                // A null emission passes this nullable cast and counts as empty in the check
                // below.
                val listOfWorkInfo = value as List<WorkInfo>?
                if (listOfWorkInfo.isNullOrEmpty()) {
                    val info = loginInfoViewModel.state.value
                    if (info == null) {
                        for (workInfo in listOfWorkInfo.orEmpty()) {
                            Log.d("LiveDataObserver", " ${workInfo.state} : ${workInfo.tags} : ${workInfo.id}")
                        }
                    } else if (info.isLogin) {
                        // Only a logged-in state is passed on; a non-null state that is not logged
                        // in does nothing.
                        WorkInfoHelper.onLogin(info, loginInfoViewModel)
                    }
                }
            }

            // Type 1: activity is a BookDetailActivity and value is the SubscriptionStatus. The views
            // change only when the VIP flag actually differs, and only for books of type "member".
            1 -> {
                val bookActivity = activity as BookDetailActivity
                val result = value as SubscriptionStatus
                // wasMember is updated before the bookInfo and price checks, so a repeated
                // emission with the same VIP flag is ignored even if those checks did not pass the
                // first time.
                if (bookActivity.wasMember != result.isVip) {
                    bookActivity.wasMember = result.isVip
                    bookActivity.bookInfo?.let {
                        if (it.priceType == "member") {
                            // Only a switch to VIP changes the views; a switch back to non-VIP
                            // records the flag but leaves the buy button and ad as they are.
                            if (result.isVip) {
                                bookActivity.binding.buy.setBackgroundResource(R.drawable.bg_watch)
                                bookActivity.binding.buy.text = bookActivity.getString(R.string.use_now)
                                bookActivity.binding.ad.visibility = View.GONE
                            }
                        }
                    }
                }
            }

            // Type 2: activity is a PetDetailsActivity and value wraps PetDerivatives. SUCCESS
            // fills the three prop views, ERROR shows an error on all three, and LOADING starts a
            // new load for the same pet id.
            2 -> {
                val petActivity = activity as PetDetailsActivity
                val state = value as LiveDataResult<PetDerivatives>
                when (state.status) {
                    Status.SUCCESS -> {
                        // A SUCCESS whose data is null changes nothing.
                        state.data?.let {
                            petActivity.mViewBinding.drawerWallpaper.setDerivatives(it.firstProps, 1)
                            petActivity.mViewBinding.drawerAvatar.setDerivatives(it.secondProps, 2)
                            petActivity.mViewBinding.drawerDialog.setDerivatives(it.thirdProps, 3)
                            // A null price keeps the view model's previous price.
                            it.price?.let { price ->
                                petActivity.petViewModel.price = price
                            }
                            // Each task field takes the first list entry, or null when the list is
                            // empty, the same rule firstOrNull applies to skills.
                            petActivity.pendingFingerTask = if (it.pendingFingerTasks.isEmpty()) null else it.pendingFingerTasks[0]
                            petActivity.fingerTask = if (it.fingerTasks.isEmpty()) null else it.fingerTasks[0]
                            petActivity.skillTask = it.skills.firstOrNull()
                        }
                    }

                    Status.ERROR -> {
                        petActivity.mViewBinding.drawerWallpaper.showErrorView()
                        petActivity.mViewBinding.drawerAvatar.showErrorView()
                        petActivity.mViewBinding.drawerDialog.showErrorView()
                    }

                    Status.LOADING -> {
                        // Each LOADING emission issues a new query for petId, so the observer
                        // itself starts the load rather than only reflecting its progress.
                        petActivity.petViewModel.queryPetDerivatives(petActivity.petId)
                    }
                }
            }

            // Type 3: activity is a TasksFragment and value is the SubscriptionStatus; the adapter
            // flag is set and every row rebound before the header is restyled, on each emission
            // even when the flag is unchanged.
            3 -> {
                val fragment = activity as TasksFragment
                val result = value as SubscriptionStatus
                fragment.tasksAdapter.vip = result.isVip
                fragment.tasksAdapter.notifyDataSetChanged()
                if (result.isVip) {
                    fragment.binding.rightVip.setImageDrawable(fragment.requireContext().getDrawable(R.drawable.task_crown))
                    fragment.binding.rightVip.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        // Margins are given in dp: at density 2.0, dpToPx(15f) is 30 + 0.5
                        // truncated to 30 px.
                        marginStart = dpToPx(15f)
                    }
                    fragment.binding.leftVip.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        marginEnd = dpToPx(15f)
                    }
                    fragment.binding.vipTitle.setText(R.string.vip_power_used)
                    // This white color comes from the ad SDK's resource class rather than the
                    // app's own R.
                    fragment.binding.vipBg.setBackgroundResource(com.bytedance.sdk.openadsdk.R.color.white)
                } else {
                    fragment.binding.rightVip.setImageDrawable(fragment.requireContext().getDrawable(R.drawable.task_arrow))
                    fragment.binding.rightVip.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        // The non-VIP layout uses the arrow with wider start and narrower end
                        // margins; at density 1.5, dpToPx(23f) is 34.5 + 0.5, so 35 px.
                        marginStart = dpToPx(23f)
                    }
                    fragment.binding.leftVip.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        marginEnd = dpToPx(6f)
                    }
                    fragment.binding.vipTitle.setText(R.string.to_be_vip_reward)
                    fragment.binding.vipBg.setBackgroundResource(R.drawable.bg_vip_title)
                }
            }

            // Type 4 matches type 3 but targets DailyTasksFragment, with value read as a
            // SubscriptionStatus.
            4 -> {
                val fragment = activity as DailyTasksFragment
                val vip = value as SubscriptionStatus
                fragment.tasksAdapter.vip = vip.isVip
                // As in type 3, all rows are rebound on every emission, whether or not the flag
                // changed.
                fragment.tasksAdapter.notifyDataSetChanged()
                if (vip.isVip) {
                    fragment.binding.rightVip.setImageDrawable(fragment.requireContext().getDrawable(R.drawable.task_crown))
                    fragment.binding.rightVip.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        marginStart = dpToPx(15f)
                    }
                    fragment.binding.leftVip.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        marginEnd = dpToPx(15f)
                    }
                    fragment.binding.vipTitle.setText(R.string.vip_power_used)
                    fragment.binding.vipBg.setBackgroundResource(com.bytedance.sdk.openadsdk.R.color.white)
                } else {
                    fragment.binding.rightVip.setImageDrawable(fragment.requireContext().getDrawable(R.drawable.task_arrow))
                    fragment.binding.rightVip.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        marginStart = dpToPx(23f)
                    }
                    fragment.binding.leftVip.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        marginEnd = dpToPx(6f)
                    }
                    fragment.binding.vipTitle.setText(R.string.to_be_vip_reward)
                    fragment.binding.vipBg.setBackgroundResource(R.drawable.bg_vip_title)
                }
            }

            else -> {
                // Any type outside 0 to 4 lands here, so activity must be a RechargeFragment.
                val fragment = activity as app.dorneren.async.RechargeFragment
                val resp = value as SubscriptionStatus
                // The banner shows whenever the user has not recharged, and each such emission
                // logs "first_ce_sw" again; fragment.from goes through a string template, so a
                // null source would be sent as the text "null".
                if (resp.isRecharged) {
                    fragment.viewBinding.banner.visibility = View.GONE
                } else {
                    fragment.viewBinding.banner.visibility = View.VISIBLE
                    MobclickAgent.onEvent(
                        App.getInstance(),
                        "first_ce_sw",
                        mapOf("ct_source" to "${fragment.from}")
                    )
                }
            }
        }
    }
}
