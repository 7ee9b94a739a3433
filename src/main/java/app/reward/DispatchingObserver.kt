/*
 * Routes each LiveData value to one screen update picked by kind. It casts target to that screen
 * and value to the type the branch reads, so a mismatched kind, target or value fails with
 * ClassCastException. Kind 0 updates a book's owned flag, 1 replaces a using-item list, and 2
 * redraws the mine page for login and VIP status. Any other kind refreshes pet details, or closes
 * the page when the user is logged out.
 */
package app.reward

import app.dorneren.async.MineFragment
import app.dorneren.async.SubscriptionStatus
import app.dorneren.async.UsingItemAdapter

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.page.main.book.detail.BookDetailActivity
import com.renretro.dorneren.page.main.pets.category.details.PetDetailsActivity

/** 总调度分发器：以 kind 区分的 Observer<Any> 实现 */
class DispatchingObserver(
    private val target: Any,
    private val kind: Int,
) : Observer<Any?> {
    /**
     * The generic casts below check only the outer class at runtime; the element types of the
     * result and the list are not verified.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val activity = target as BookDetailActivity
                // owned becomes 1 only when data is exactly true; false and null both give 0.
                val result = value as LiveDataResult<Boolean>
                if (result.isSuccess) {
                    // Only a successful result touches the book; a failed one leaves the owned flag
                    // and the buttons as they are, and a null book is skipped.
                    activity.bookInfo?.let { book ->
                        activity.bookInfo = book.copy(owned = if (result.data == true) 1 else 0)
                        // Runs after the copy is stored, so the buttons read the new owned flag.
                        activity.updateActionButton()
                    }
                }
            }

            1 -> {
                val adapter = target as UsingItemAdapter
                adapter.items = value as List<PetInfo>
                // The list is replaced as a whole, so every row is rebound.
                adapter.notifyDataSetChanged()
            }

            2 -> {
                val fragment = target as MineFragment
                val status = value as SubscriptionStatus
                if (status.isLogin) {
                    fragment.mViewBinding.clMyPets.visibility = View.VISIBLE
                    val content = fragment.mViewBinding.clFunction1
                    val params = fragment.mViewBinding.clFunction1.layoutParams as LinearLayout.LayoutParams
                    // 10dp is turned into pixels with the system display metrics and rounded by
                    // adding 0.5 before truncating: at density 2.625 this is 26.25 + 0.5,
                    // truncated to 26.
                    params.topMargin = (TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics
                    ) + 0.5f).toInt()
                    // Assigning the params back makes the view lay out again with the new margin;
                    // editing the object alone does not.
                    content.layoutParams = params
                    Glide.with(fragment.requireContext()).load(status.avatar)
                        .placeholder(R.drawable.icon_user_logout)
                        .into(fragment.mViewBinding.userAvatar)
                    fragment.mViewBinding.userGoldBalance.visibility = View.VISIBLE
                    // A missing user leaves the name text empty.
                    fragment.mViewBinding.userName.text = status.user?.nickName
                    fragment.mViewBinding.userGoldCount.text = status.coins.toString()
                    fragment.mViewBinding.btnLogout.visibility = View.VISIBLE
                    fragment.showPets(status.pets)
                } else {
                    fragment.mViewBinding.clMyPets.visibility = View.GONE
                    val content = fragment.mViewBinding.clFunction1
                    val params = fragment.mViewBinding.clFunction1.layoutParams as LinearLayout.LayoutParams
                    // In the negative case the minus applies after truncation: 40dp at density 2.0
                    // is 80.5, truncated to 80, giving -80.
                    val banner = fragment.mViewBinding.flBanner
                    // 有横幅时下移，否则上移与顶部区域重叠
                    params.topMargin = if (banner.visibility == View.VISIBLE) {
                        (TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics
                        ) + 0.5f).toInt()
                    } else {
                        -(TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 40f, Resources.getSystem().displayMetrics
                        ) + 0.5f).toInt()
                    }
                    content.layoutParams = params
                    fragment.mViewBinding.userGoldBalance.visibility = View.GONE
                    Glide.with(fragment.requireContext()).load(R.drawable.icon_user_logout)
                        .into(fragment.mViewBinding.userAvatar)
                    fragment.mViewBinding.userName.setText(R.string.user_logout)
                    // The logged-out state shows zero coins and, below, an empty pet list.
                    fragment.mViewBinding.userGoldCount.text = "0"
                    fragment.mViewBinding.btnLogout.visibility = View.GONE
                    fragment.showPets(emptyList())
                }
                // VIP styling is applied apart from the login branch, so it follows isVip whether
                // or not the user is logged in.
                if (status.isVip) {
                    fragment.mViewBinding.vipImageTip.visibility = View.VISIBLE
                    fragment.mViewBinding.userAvatar.setBorderColor(-3561634)
                    fragment.mViewBinding.recharge.text = fragment.getString(R.string.recharge_now)
                } else {
                    fragment.mViewBinding.vipImageTip.visibility = View.GONE
                    // -1 is opaque white as an ARGB int.
                    fragment.mViewBinding.userAvatar.setBorderColor(-1)
                    fragment.mViewBinding.recharge.text = fragment.getString(R.string.to_be_vip)
                }
            }

            else -> {
                val activity = target as PetDetailsActivity
                val user = value as SubscriptionStatus
                // For a logged-out user the page closes and nothing below runs.
                if (!user.isLogin) {
                    activity.finish()
                    return
                }
                // An owned pet gets its resources ready; the view model downloads only once.
                if (activity.isPetOwned()) activity.petViewModel.downloadPetResource(activity.mPet)
                activity.updateBuyButtons()
                // If the user's pets lack this petId, the method stops after the buy buttons, and
                // the skin grid keeps its entries.
                val pet = user.pets.find { it.petId == activity.petId } ?: return
                val skins = pet.skins.map { s ->
                    PetSkinAdapter.SkinEntry(activity.petId, s)
                }
                val adapter = activity.mViewBinding.gridSkins.adapter
                // Skins are applied only when the grid's adapter is a PetSkinAdapter; a missing or
                // different adapter is skipped.
                if (adapter is PetSkinAdapter) {
                    adapter.skins = skins
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
