/*
 * Turns the inflated root of fragment_mine into a FragmentMineBinding. It looks up every required
 * child by ID, casts each one to its expected widget type and passes them by position to the
 * binding's constructor. MineFragment hands this object to its viewBinding delegate as the
 * View-to-binding function. The object holds no state, so one instance serves every fragment and
 * view. Any missing or mistyped view aborts the whole binding with an exception, so the layout and
 * this list must stay in step.
 */
package app.dorneren.async

import app.reward.TitleBarBinding
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.view.RoundImageView

/**
 * Implements (View) -> FragmentMineBinding so it can be passed wherever a binding function is
 * expected. Adding, removing or reordering a view in the binding class means editing this call at
 * the same position, because arguments are matched by order, not by name. Swapping two neighbours
 * of the same type would still compile but bind the wrong views.
 */
object MineBindingFactory : (View) -> FragmentMineBinding {
    /**
     * p0 must be the fragment_mine root, and the first cast throws ClassCastException if it is not
     * a FrameLayout. Each child is found below p0 with ViewBindings.findChildViewById and then
     * cast with as T?, which lets a null through but throws on a view of the wrong type. Arguments
     * are evaluated left to right, so the first missing ID in list order is the one reported, and
     * nothing after it is looked up.
     */
    override fun invoke(p0: View): FragmentMineBinding {
        // Each ?: throw turns a null lookup into a NullPointerException that names the resource.
        // For example, a layout without btn_test fails with "Missing required view with ID:"
        // followed by getResourceName's package:id/btn_test form. The widget type differs per ID:
        // btn_login and cl_my_pets must be ConstraintLayouts, fl_banner and user_gold
        // FrameLayouts, and banner and user_avatar RoundImageViews. title_bar is an included
        // layout, bound through TitleBarBinding.bind instead of cast. user_avatar_left is passed
        // as a plain View with no cast, so any widget type satisfies it.
        return FragmentMineBinding(
            p0 as FrameLayout,
            ViewBindings.findChildViewById<View>(p0, R.id.banner) as RoundImageView? ?:
            throw NullPointerException("Missing required view with ID: " + p0.resources.getResourceName(R.id.banner)),
            ViewBindings.findChildViewById<View>(p0, R.id.btn_about) as TextView? ?:
            throw NullPointerException("Missing required view with ID: " + p0.resources.getResourceName(R.id.btn_about)),
            ViewBindings.findChildViewById<View>(p0, R.id.btn_book) as TextView? ?:
            throw NullPointerException("Missing required view with ID: " + p0.resources.getResourceName(R.id.btn_book)),
            ViewBindings.findChildViewById<View>(p0, R.id.btn_get_pets) as TextView? ?:
            throw NullPointerException("Missing required view with ID: " + p0.resources.getResourceName(R.id.btn_get_pets)),
            ViewBindings.findChildViewById<View>(p0, R.id.btn_join_qq_group) as TextView? ?:
            throw NullPointerException("Missing required view with ID: " + p0.resources.getResourceName(R.id.btn_join_qq_group)),
            ViewBindings.findChildViewById<View>(p0, R.id.btn_local_pet_test) as TextView? ?:
            throw NullPointerException("Missing required view with ID: " + p0.resources.getResourceName(R.id.btn_local_pet_test)),
            ViewBindings.findChildViewById<View>(p0, R.id.btn_login) as ConstraintLayout? ?:
            throw NullPointerException("Missing required view with ID: " + p0.resources.getResourceName(R.id.btn_login)),
            ViewBindings.findChildViewById<View>(p0, R.id.btn_logout) as TextView? ?:
            throw NullPointerException("Missing required view with ID: " + p0.resources.getResourceName(R.id.btn_logout)),
            ViewBindings.findChildViewById<View>(p0, R.id.btn_open_desktop) as TextView? ?:
            throw NullPointerException("Missing required view with ID: " + p0.resources.getResourceName(R.id.btn_open_desktop)),
            ViewBindings.findChildViewById<View>(p0, R.id.btn_play_instructions) as TextView? ?:
            throw NullPointerException("Missing required view with ID: " + p0.resources.getResourceName(R.id.btn_play_instructions)),
            ViewBindings.findChildViewById<View>(p0, R.id.btn_privacy_policy) as TextView? ?:
            throw NullPointerException("Missing required view with ID: " + p0.resources.getResourceName(R.id.btn_privacy_policy)),
            ViewBindings.findChildViewById<View>(p0, R.id.btn_test) as TextView? ?:
            throw NullPointerException("Missing required view with ID: " + p0.resources.getResourceName(R.id.btn_test)),
            ViewBindings.findChildViewById<View>(p0, R.id.cl_function1) as LinearLayout? ?:
            throw NullPointerException("Missing required view with ID: " + p0.resources.getResourceName(R.id.cl_function1)),
            ViewBindings.findChildViewById<View>(p0, R.id.cl_my_pets) as ConstraintLayout? ?:
            throw NullPointerException("Missing required view with ID: " + p0.resources.getResourceName(R.id.cl_my_pets)),
            ViewBindings.findChildViewById<View>(p0, R.id.close) as ImageView? ?:
            throw NullPointerException("Missing required view with ID: " + p0.resources.getResourceName(R.id.close)),
            ViewBindings.findChildViewById<View>(p0, R.id.fl_banner) as FrameLayout? ?:
            throw NullPointerException("Missing required view with ID: " + p0.resources.getResourceName(R.id.fl_banner)),
            ViewBindings.findChildViewById<View>(p0, R.id.ll_get_pets) as LinearLayout? ?:
            throw NullPointerException("Missing required view with ID: " + p0.resources.getResourceName(R.id.ll_get_pets)),
            ViewBindings.findChildViewById<View>(p0, R.id.logout) as TextView? ?:
            throw NullPointerException("Missing required view with ID: " + p0.resources.getResourceName(R.id.logout)),
            ViewBindings.findChildViewById<View>(p0, R.id.recharge) as TextView? ?:
            throw NullPointerException("Missing required view with ID: " + p0.resources.getResourceName(R.id.recharge)),
            ViewBindings.findChildViewById<View>(p0, R.id.recyclerview_my_pets) as RecyclerView? ?:
            throw NullPointerException("Missing required view with ID: " + p0.resources.getResourceName(R.id.recyclerview_my_pets)),
            ViewBindings.findChildViewById<View>(p0, R.id.scroll_view) as NestedScrollView? ?:
            throw NullPointerException("Missing required view with ID: " + p0.resources.getResourceName(R.id.scroll_view)),
            ViewBindings.findChildViewById<View>(p0, R.id.subcribe_manager) as TextView? ?:
            throw NullPointerException("Missing required view with ID: " + p0.resources.getResourceName(R.id.subcribe_manager)),
            ViewBindings.findChildViewById<View>(p0, R.id.title_bar)?.let { TitleBarBinding.bind(it) } ?:
            throw NullPointerException("Missing required view with ID: " + p0.resources.getResourceName(R.id.title_bar)),
            ViewBindings.findChildViewById<View>(p0, R.id.tv_my_pets) as TextView? ?:
            throw NullPointerException("Missing required view with ID: " + p0.resources.getResourceName(R.id.tv_my_pets)),
            ViewBindings.findChildViewById<View>(p0, R.id.user_avatar) as RoundImageView? ?:
            throw NullPointerException("Missing required view with ID: " + p0.resources.getResourceName(R.id.user_avatar)),
            ViewBindings.findChildViewById<View>(p0, R.id.user_avatar_left) ?:
            throw NullPointerException("Missing required view with ID: " + p0.resources.getResourceName(R.id.user_avatar_left)),
            ViewBindings.findChildViewById<View>(p0, R.id.user_gold) as FrameLayout? ?:
            throw NullPointerException("Missing required view with ID: " + p0.resources.getResourceName(R.id.user_gold)),
            ViewBindings.findChildViewById<View>(p0, R.id.user_gold_balance) as LinearLayout? ?:
            throw NullPointerException("Missing required view with ID: " + p0.resources.getResourceName(R.id.user_gold_balance)),
            ViewBindings.findChildViewById<View>(p0, R.id.user_gold_count) as TextView? ?:
            throw NullPointerException("Missing required view with ID: " + p0.resources.getResourceName(R.id.user_gold_count)),
            ViewBindings.findChildViewById<View>(p0, R.id.user_name) as TextView? ?:
            throw NullPointerException("Missing required view with ID: " + p0.resources.getResourceName(R.id.user_name)),
            ViewBindings.findChildViewById<View>(p0, R.id.vip_image_tip) as ImageView? ?:
            throw NullPointerException("Missing required view with ID: " + p0.resources.getResourceName(R.id.vip_image_tip)))
    }
}
