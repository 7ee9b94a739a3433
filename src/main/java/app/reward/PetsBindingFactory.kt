/*
 * Builds a FragmentPetsBinding for the pets screen by looking up each required child view by
 * resource ID, and stops with an exception as soon as one is absent. Lookups work on three levels.
 * The coordinator root supplies the app bar, the header, the tabs and the pager. The header
 * supplies its buttons, texts and containers, and the user info panel nested in the header
 * supplies the avatar and balance views. The panel results go into UserInfoPanelBinding, that goes
 * into PetsHeaderBinding, and both feed the outer FragmentPetsBinding, so each inner level must be
 * resolved before the one around it.
 */
package app.reward

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.databinding.FragmentPetsBinding
import com.renretro.dorneren.view.RoundImageView

object PetsBindingFactory {
    /**
     * Expects the inflated root of the pets layout, and the final cast requires that root to be a
     * CoordinatorLayout. Any missing ID throws through missingId, so a partial binding is never
     * returned.
     */
    fun bind( view: View): FragmentPetsBinding {
        val id1 = R.id.appbar_layout
        val appbarLayout = ViewBindings.findChildViewById<AppBarLayout>(view, id1)
            ?: missingId(view, id1)

        val id2 = R.id.pets_header

        // The header is fetched as a plain View so its children can be searched inside it. It is
        // cast to ConstraintLayout once, for the header root.
        val headerView = ViewBindings.findChildViewById<View>(view, id2)
            ?: missingId(view, id2)

        // Header children are searched under headerView, not view, so an ID that exists only
        // elsewhere in the layout still counts as missing here.
        val btnSign = ViewBindings.findChildViewById<LinearLayout>(headerView, R.id.btn_sign)
            ?: missingId(headerView, R.id.btn_sign)
        val charge = ViewBindings.findChildViewById<TextView>(headerView, R.id.charge)
            ?: missingId(headerView, R.id.charge)
        val headerRoot = headerView as ConstraintLayout
        val firstRecharge = ViewBindings.findChildViewById<LinearLayout>(headerView, R.id.first_recharge)
            ?: missingId(headerView, R.id.first_recharge)
        val headerBottom = ViewBindings.findChildViewById<FrameLayout>(headerView, R.id.header_bottom)
            ?: missingId(headerView, R.id.header_bottom)
        val imgPetsSplitTop = ViewBindings.findChildViewById<ImageView>(headerView, R.id.img_pets_split_top)
            ?: missingId(headerView, R.id.img_pets_split_top)
        val lottieLoginGuide =
            ViewBindings.findChildViewById<LottieAnimationView>(headerView, R.id.lottie_login_guide)
                ?: missingId(headerView, R.id.lottie_login_guide)
        val petsContainer = ViewBindings.findChildViewById<FrameLayout>(headerView, R.id.pets_container)
            ?: missingId(headerView, R.id.pets_container)
        val signAnim = ViewBindings.findChildViewById<ImageView>(headerView, R.id.sign_anim)
            ?: missingId(headerView, R.id.sign_anim)
        val tasks = ViewBindings.findChildViewById<LinearLayout>(headerView, R.id.tasks)
            ?: missingId(headerView, R.id.tasks)
        val tvEmptyPets = ViewBindings.findChildViewById<TextView>(headerView, R.id.tv_empty_pets)
            ?: missingId(headerView, R.id.tv_empty_pets)
        val tvSign = ViewBindings.findChildViewById<AppCompatTextView>(headerView, R.id.tv_sign)
            ?: missingId(headerView, R.id.tv_sign)
        // The user info panel sits inside the header, and its own children are resolved against it
        // next.
        val panelView = ViewBindings.findChildViewById<View>(headerView, R.id.user_info_panel)
            ?: missingId(headerView, R.id.user_info_panel)

        val avatar = ViewBindings.findChildViewById<RoundImageView>(panelView, R.id.avatar)
            ?: missingId(panelView, R.id.avatar)
        val balanceView = ViewBindings.findChildViewById<LinearLayout>(panelView, R.id.balance_view)
            ?: missingId(panelView, R.id.balance_view)
        val beVip = ViewBindings.findChildViewById<ImageView>(panelView, R.id.be_vip)
            ?: missingId(panelView, R.id.be_vip)
        val count = ViewBindings.findChildViewById<TextView>(panelView, R.id.count)
            ?: missingId(panelView, R.id.count)
        // This ID comes from a different R class than the other lookups, so the panel's icon view
        // must be declared with that ID.
        val icon = ViewBindings.findChildViewById<ImageView>(panelView, com.kwad.sdk.R.id.icon)
            ?: missingId(panelView, com.kwad.sdk.R.id.icon)

        val userInfoPanel = UserInfoPanelBinding(
            panelView as ConstraintLayout,
            avatar,
            balanceView,
            beVip,
            count,
            icon
        )
        // The header root is passed in both the first and the fourth positions.
        val layoutBinding = PetsHeaderBinding(
            headerRoot,
            btnSign,
            charge,
            headerRoot,
            firstRecharge,
            headerBottom,
            imgPetsSplitTop,
            lottieLoginGuide,
            petsContainer,
            signAnim,
            tasks,
            tvEmptyPets,
            tvSign,
            userInfoPanel
        )

        // The tabs and the pager are searched from the root view, like the app bar, not from the
        // header.
        val idPets = R.id.tab_pets_channel
        val tabPetsChannel = ViewBindings.findChildViewById<TabLayout>(view, idPets)
            ?: missingId(view, idPets)

        val idVp = R.id.vp_pets
        val vpPets = ViewBindings.findChildViewById<ViewPager2>(view, idVp)
            ?: missingId(view, idVp)

        return FragmentPetsBinding(
            view as CoordinatorLayout,
            appbarLayout,
            layoutBinding,
            tabPetsChannel,
            vpPets
        )
    }

    /**
     * Returning Nothing lets this sit on the right of ?:, so each lookup result is typed non-null.
     * The message resolves the ID to its full resource name in package:type/entry form.
     */
    private fun missingId(rootView: View, id: Int): Nothing {
        throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")
    }
}
