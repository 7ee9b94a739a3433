package app.dorneren.async

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.renretro.dorneren.page.function.drink.DrinkHistoryActivity

// Converts dp to pixels, rounded to the nearest pixel.
private fun dp(value: Float): Int =
    (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().displayMetrics) + 0.5f).toInt()

/**
 * One observer type for several screens; type selects the branch and fixes what target and value
 * must be cast to: 1 the check-in dialog, 2 the drink history, 6 the Mine tab's banner, 9 the
 * Google Play subscription page.
 */
class LiveDataObserver(val target: Any, val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            // Type 1: target is the CheckInDialog and value its SubscriptionStatus. Once signed in
            // today the VIP entry is hidden and the seven-day line shown; the sign button's bottom
            // margin is 27dp then and 3dp otherwise.
            1 -> {
                val dialog = target as CheckInDialog
                val status = value as SubscriptionStatus
                dialog.adapter.checkedIn = status.isSigned
                dialog.adapter.notifyDataSetChanged()
                val signParams = dialog.binding.btnSign.layoutParams as LinearLayout.LayoutParams
                if (status.isSigned) {
                    dialog.binding.vipEntry.visibility = View.GONE
                    dialog.binding.servenDays.visibility = View.VISIBLE
                    signParams.bottomMargin = dp(27f)
                } else {
                    dialog.binding.vipEntry.visibility = View.VISIBLE
                    dialog.binding.servenDays.visibility = View.GONE
                    signParams.bottomMargin = dp(3f)
                }
                dialog.binding.btnSign.layoutParams = signParams
            }

            // Type 2: target is the DrinkHistoryActivity and value the LoadState of the day's
            // history. A day without records shows the empty view, a failure the error view;
            // LOADING changes nothing.
            2 -> {
                val activity = target as DrinkHistoryActivity
                val state = value as LoadState<*>
                when (state.status) {
                    LoadState.State.SUCCESS -> {
                        val history = state.data as DrinkHistory? ?: return
                        if (history.records.isEmpty()) {
                            activity.showMode(activity.MODE_EMPTY)
                        } else {
                            activity.showMode(0)
                            activity.adapter.setItems(history.records)
                        }
                    }

                    LoadState.State.FAIL -> activity.showMode(activity.MODE_ERROR)
                }
            }

            // Type 9: target is the GooglePayFragment and value the user's SubscriptionStatus. A
            // VIP sees the VIP badge and no purchase controls; anyone else the reverse.
            9 -> {
                val fragment = target as GooglePayFragment
                val isVip = (value as SubscriptionStatus).isVip
                val controls = if (isVip) View.GONE else View.VISIBLE
                fragment.radioGroup?.visibility = controls
                fragment.vipStateInfoView?.visibility = controls
                fragment.resumeBuyView?.visibility = controls
                fragment.wxpTvInfoSubBuyAction?.visibility = if (isVip) View.VISIBLE else View.GONE
            }

            // Type 6: target is a MineFragment and value the LoadState of its BannerViewModel. A
            // loaded banner with a picture is shown above the menu; a failed load, no banner or
            // one without a picture leaves the banner hidden. LOADING changes nothing, the model
            // requests the banner itself.
            6 -> {
                val fragment = target as MineFragment
                val state = value as LoadState<*>
                val binding = fragment.mViewBinding
                when (state.status) {
                    LoadState.State.SUCCESS -> {
                        val item = state.data as BannerItem?
                        if (item?.image.isNullOrEmpty()) {
                            binding.flBanner.visibility = View.GONE
                        } else {
                            Glide.with(binding.banner).load(item?.image).into(binding.banner)
                            binding.flBanner.visibility = View.VISIBLE
                            // The menu sits 10dp below the banner, whether logged in or not.
                            val params = binding.clFunction1.layoutParams as LinearLayout.LayoutParams
                            params.topMargin = (TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics
                            ) + 0.5f).toInt()
                            binding.clFunction1.layoutParams = params
                            binding.banner.setOnClickListener(ClickDispatcher2(state, fragment, 11))
                        }
                    }

                    LoadState.State.FAIL -> binding.flBanner.visibility = View.GONE
                }
            }

            else -> throw IllegalArgumentException("LiveDataObserver: no branch for type $type")
        }
    }
}
