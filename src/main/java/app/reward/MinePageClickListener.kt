/*
 * Reacts to clicks on the mine page, where the clickId fixed at construction picks the action:
 * hiding the tip and resetting the content margin, a login check for the avatar, a logout dialog,
 * the local pet preview activity, or, for any other id, a confirm-exit dialog.
 */
package app.reward

import app.dorneren.async.LoginManager
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import com.umeng.analytics.MobclickAgent
import com.renretro.beautify.collection.pets.R

class MinePageClickListener constructor(val fragment: MineFragment, val clickId: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (clickId) {
            0 -> {
                fragment.binding.tipLayout.visibility = View.GONE
                fragment.binding.contentLayout.updateLayoutParams<LinearLayout.LayoutParams> {
                    // The margin is +10dp when logged in and -40dp otherwise, rounded by adding
                    // 0.5 before truncation; at density 2.0, 10dp gives 20.5, so 20px.
                    topMargin = if (LoginManager.isLoggedIn())
                        (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics) + 0.5f).toInt()
                    else
                        -(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, Resources.getSystem().displayMetrics) + 0.5f).toInt()
                }
            }
            1 -> {
                // The analytics event fires only when checkLoginOrPrompt returns false.
                if (!fragment.checkLoginOrPrompt("mine_avatar")) {
                    MobclickAgent.onEvent(fragment.requireContext(), "clk_logout_mine_avatar")
                }
            }
            2 -> {
                // This local shadows the field, so this.fragment is needed to reach the page's
                // child fragment manager.
                val fragment = LogOutDialogFragment()
                fragment.show(this.fragment.childFragmentManager, "LogoutDialog")
            }
            3 -> {
                fragment.startActivity(Intent("com.renretro.beautify.collection.pets.action.LOCAL_PET_PREVIEW"))
            }
            else -> {
                ConfirmDialogFragment().apply {
                    // The message and button labels are passed as string resource ids.
                    arguments = Bundle().apply {
                        putInt("message", R.string.title_confirm_exit)
                        putInt("positive", R.string.btn_confirm)
                        putInt("negative", R.string.btn_cancel)
                        putString("request_key", "request_key_logout")
                    }
                }.show(fragment.childFragmentManager, "logoutDialog")

            }


        }
    }

}
