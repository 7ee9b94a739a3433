/*
 * Pushes LiveData emissions into screens and adapters. Each instance pairs one target with a
 * caseId, and onChanged casts both the target and the emitted value to the types that case
 * expects, so a wrong pairing fails with a ClassCastException on the first emission. Cases 0, 1, 4
 * and 6 read a SubscriptionStatus, case 2 a LiveDataResult of DrinkHistory, and cases 3 and 5
 * lists. Case 7 and the final branch read LiveDataResult values holding a PurchaseResult, like
 * those PetsDetailViewModel.purchase posts, and answer with analytics events and toasts chosen by
 * kind and error code.
 */
package app.reward

import app.dorneren.async.PendingRelation

import app.dorneren.async.DrinkHistory
import app.dorneren.async.PetsAdapter
import app.dorneren.async.SubscriptionStatus
import app.dorneren.async.showToast

import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.page.function.drink.DrinkHistoryActivity
import com.renretro.dorneren.page.function.todo.TodosFragment
import com.renretro.dorneren.page.main.pets.category.details.PetDetailsActivity
import com.renretro.dorneren.page.main.pets.category.details.preview.PhotoPreviewActivity

class StateObserver(val target: Any, val caseId: Int) : Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        // Any caseId other than 0 to 7 falls into the else branch and is treated as a
        // PhotoPreviewActivity.
        when (caseId) {
            0 -> {
                val target = this.target as StateBindings
                val status = value as SubscriptionStatus
                // Both views are set together on every emission, so exactly one of them is visible
                // afterwards.
                if (status.isSigned) {
                    target.loadingView.visibility = View.VISIBLE
                    target.contentView.visibility = View.GONE
                } else {
                    target.loadingView.visibility = View.GONE
                    target.contentView.visibility = View.VISIBLE
                }
            }
            1 -> {
                val target = this.target as CheckInDialog
                val status = value as SubscriptionStatus
                // The flag is written before notifyDataSetChanged, so the rebind reads the new
                // signed state.
                target.adapter.checkedIn = status.isSigned
                target.adapter.notifyDataSetChanged()
                if (status.isSigned) {
                    target.binding.footerLayout.visibility = View.GONE
                    target.binding.labelText.visibility = View.VISIBLE
                    // The date text gets 27 dp of bottom margin while the footer is hidden and 3
                    // dp while it shows.
                    setBottomMargin(target.binding.dateText, 27F)
                } else {
                    target.binding.footerLayout.visibility = View.VISIBLE
                    target.binding.labelText.visibility = View.GONE
                    setBottomMargin(target.binding.dateText, 3F)
                }
            }
            2 -> {
                val target = this.target as DrinkHistoryActivity
                val result = value as LiveDataResult<DrinkHistory>
                when (result.status) {
                    Status.SUCCESS -> {
                        val data = result.data
                        // A success with null data leaves the screen as it was.
                        if (data != null) {
                            if (data.records.isEmpty()) {
                                target.showMode(target.MODE_EMPTY)
                            } else {
                                // Mode 0 is passed as a literal, not through a MODE_ constant, and
                                // the records are set after the mode changes.
                                target.showMode(0)
                                target.adapter.setItems(data.records)
                            }
                        }
                    }
                    Status.ERROR -> target.showMode(target.MODE_ERROR)
                    // The screen has no loading view, so loading changes nothing.
                    Status.LOADING -> {}
                }
            }
            3 -> {
                val target = this.target as TodosFragment
                val list = value as List<PendingRelation>
                // Every PendingRelation is wrapped in a PendingTodoItem, and the whole list goes
                // to update in one call.
                target.pendingAdapter
                    .update(list.map { PendingTodoItem(it) })
            }
            4 -> {
                val target = this.target as BookFragment
                val status = value as SubscriptionStatus
                // Logged-in users get their avatar, name and coins. Logged-out users get the
                // logout icon, the logout label and a zero balance.
                if (status.isLogin) {
                    Glide.with(target.requireContext())
                        .load(status.avatar)
                        .placeholder(R.drawable.icon_user_logout)
                        .into(target.binding.userAvatar)
                    target.binding.userGoldBalance.visibility = View.VISIBLE
                    target.binding.userName.text = status.user?.nickName
                    target.binding.userGoldCount.text = "${status.coins}"
                    // The book list is fetched again on every logged-in emission, not only the
                    // first one.
                    target.getViewModel().fetchMyBookList()
                } else {
                    target.binding.userGoldBalance.visibility = View.GONE
                    Glide.with(target.requireContext())
                        .load(R.drawable.icon_user_logout)
                        .into(target.binding.userAvatar)
                    target.binding.userName.setText(R.string.user_logout)
                    target.binding.userGoldCount.text = "0"
                }
                // The VIP tip follows isSigned on its own, separate from the login check above.
                if (status.isSigned) {
                    target.binding.vipImageTip.visibility = View.VISIBLE
                    target.binding.userAvatar.setBorderColor(0xFF8831FF.toInt())
                } else {
                    target.binding.vipImageTip.visibility = View.GONE
                    target.binding.userAvatar.setBorderColor(0xFF8831FF.toInt())
                }
            }
            5 -> {
                val target = this.target as PetsAdapter
                // The emitted list replaces the adapter's data as a whole, and every row is
                // redrawn.
                target.setData(value as List<PetInfo>)
                target.notifyDataSetChanged()
            }
            6 -> {
                val target = this.target as PetsCategoryFragment
                val status = value as SubscriptionStatus
                val adapter = target.adapter
                // Only the ids of owned pets are kept. An empty pets list clears every selection.
                val petIds = status.pets.map { it.petId }
                // The adapter's id set is cleared and refilled in place, so the adapter keeps the
                // same set object.
                adapter.selectedIds.clear()
                adapter.selectedIds.addAll(petIds)
                adapter.notifyDataSetChanged()
            }
            7 -> {
                val target = this.target as PetDetailsActivity
                // A null value returns early, and a LOADING result falls through without any
                // effect.
                val result = value as LiveDataResult<*>?
                if (result == null) return
                if (result.status != Status.LOADING) {
                    if (result.isSuccess) {
                        // This event is logged for every successful result, before the kind is
                        // checked and even when data is null.
                        EventTracker.logEvent(target, "have_one_more_pets")
                        val purchaseResult = result.data as PurchaseResult?
                        if (purchaseResult != null) {
                            // Kind 1 is a skin alone and kind 2 a pet with a skin. Any other kind
                            // is ignored.
                            when (purchaseResult.kind) {
                                1 -> {
                                    // The default skin code skin0 logs purchase_pet_success with
                                    // the pet id, and any other skin goes through logPurchase. For
                                    // example, skinCode "skin3" takes the logPurchase path and
                                    // then shows the same toast.
                                    if (purchaseResult.skinCode == "skin0") {
                                        val bundle = Bundle()
                                        bundle.putString("petId", purchaseResult.petId)
                                        EventTracker.logEventWithParams("purchase_pet_success", bundle)
                                    } else EventTracker.logPurchase(
                                        target, purchaseResult.petId,
                                        purchaseResult.skinCode
                                    )
                                    target.showToast(
                                        target.getString(
                                            R.string.success_buy_skin,
                                            purchaseResult.skinName
                                        )
                                    )
                                }
                                2 -> {
                                    // Kind 2 logs both the purchase_pet_success event and
                                    // logPurchase, whatever the skin code is.
                                    val bundle = Bundle()
                                    bundle.putString("petId", purchaseResult.petId)
                                    EventTracker.logEventWithParams("purchase_pet_success", bundle)
                                    EventTracker.logPurchase(
                                        target, purchaseResult.petId,
                                        purchaseResult.skinCode
                                    )
                                    target.showToast(
                                        target.getString(
                                            R.string.success_buy_pet_and_skin,
                                            purchaseResult.petName, purchaseResult.skinName
                                        )
                                    )
                                }
                            }
                        }
                    } else if (result.status == Status.ERROR) {
                        // Error code 9018 gets an "owned" toast worded for the result's kind. A
                        // 9018 with null data shows nothing, and every other error code shows the
                        // generic buy error.
                        if (result.code == 9018) {
                            val purchaseResult = result.data as PurchaseResult?
                            if (purchaseResult != null) {
                                when (purchaseResult.kind) {
                                    1 -> target.showToast(
                                        target.getString(
                                            R.string.success_owned_skin,
                                            purchaseResult.skinName
                                        )
                                    )
                                    2 -> target.showToast(
                                        target.getString(
                                            R.string.success_owned_pet_and_skin,
                                            purchaseResult.petName, purchaseResult.skinName
                                        )
                                    )
                                }
                            }
                        } else target.showToast(R.string.error_buy_pets)
                    } else {
                        // Reached only when the status is not LOADING, isSuccess is false and the
                        // status is not ERROR. In that case a code of 403 closes the activity.
                        if (result.code == 403) target.finish()
                    }
                }
            }
            else -> {
                // This mirrors case 7 without any analytics: the same toasts for kinds 1 and 2,
                // the same 9018 and generic error handling, and the same 403 finish.
                val target = this.target as PhotoPreviewActivity
                val result = value as LiveDataResult<*>?
                if (result == null) return
                if (result.status != Status.LOADING) {
                    if (result.isSuccess) {
                        val purchaseResult = result.data as PurchaseResult?
                        if (purchaseResult != null) {
                            when (purchaseResult.kind) {
                                1 -> target.showToast(
                                    target.getString(
                                        R.string.success_buy_skin,
                                        purchaseResult.skinName
                                    )
                                )
                                2 -> target.showToast(
                                    target.getString(
                                        R.string.success_buy_pet_and_skin,
                                        purchaseResult.petName, purchaseResult.skinName
                                    )
                                )
                            }
                        }
                    } else if (result.status == Status.ERROR) {
                        // As in case 7, only code 9018 reads the PurchaseResult. Any other error
                        // code shows error_buy_pets without looking at the data.
                        if (result.code == 9018) {
                            val purchaseResult = result.data as PurchaseResult?
                            if (purchaseResult != null) {
                                when (purchaseResult.kind) {
                                    1 -> target.showToast(
                                        target.getString(
                                            R.string.success_owned_skin,
                                            purchaseResult.skinName
                                        )
                                    )
                                    2 -> target.showToast(
                                        target.getString(
                                            R.string.success_owned_pet_and_skin,
                                            purchaseResult.petName, purchaseResult.skinName
                                        )
                                    )
                                }
                            }
                        } else target.showToast(R.string.error_buy_pets)
                    } else {
                        // A 403 code closes the preview only outside the LOADING, success and
                        // ERROR paths.
                        if (result.code == 403) target.finish()
                    }
                }
            }
        }
    }

    // Sets the bottom margin of a view inside a LinearLayout, in dp
    private fun setBottomMargin(view: View, dp: Float) {
        // The cast requires the view's parent to be a LinearLayout. Any other parent throws a
        // ClassCastException here.
        val params = view.layoutParams as LinearLayout.LayoutParams
        // The dp value is scaled by the system display density and rounded by adding 0.5 before
        // truncating. At density 2.0, 27 dp gives 54 + 0.5, which becomes 54 px. At density 2.625,
        // 3 dp gives 7.875 + 0.5, which becomes 8 px.
        params.bottomMargin = (TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp,
            Resources.getSystem().displayMetrics
        ) + 0.5F).toInt()
        // The params are assigned back to the view so that it requests a new layout with the
        // changed margin.
        view.layoutParams = params
    }
}
