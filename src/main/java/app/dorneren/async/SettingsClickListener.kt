/*
 * Handles clicks on the mine screen by the index fixed at construction. Indexes 0 to 6 each map to
 * one action, and any other value opens the about screen. The actions hide the banner and shift
 * the first function block, prompt login, open in-app screens, open the store's subscription page,
 * or start custom intent actions.
 */
package app.dorneren.async

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import com.umeng.analytics.MobclickAgent
import com.renretro.dorneren.page.about.AboutActivity
import com.renretro.dorneren.page.main.book.manager.BookManagerActivity
import com.renretro.dorneren.page.main.mine.play.PlayActivity
import app.dorneren.async.LoginManager
import app.dorneren.async.MineFragment

class SettingsClickListener(val mSelf: MineFragment, val i: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (i) {
            0 -> {
                mSelf.mViewBinding.flBanner.visibility = View.GONE
                val lp = mSelf.mViewBinding.clFunction1.layoutParams as LinearLayout.LayoutParams
                // With the banner gone, a logged-in user gets a 10dp top margin and a logged-out
                // user a negative 40dp margin that pulls the block upward. The added 0.5 rounds to
                // the nearest pixel before truncation.
                lp.topMargin = if (LoginManager.isLoggedIn()) {
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        10f,
                        Resources.getSystem().displayMetrics
                    ).plus(0.5f).toInt()
                } else {
                    -TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        40f,
                        Resources.getSystem().displayMetrics
                    ).plus(0.5f).toInt()
                }
                // Assigning layoutParams again makes the view lay out with the changed margin.
                mSelf.mViewBinding.clFunction1.layoutParams = lp
            }

            1 -> {
                // requireLogin returning false is only logged as an analytics event.
                if (mSelf.requireLogin("mine_avatar").not()) {
                    MobclickAgent.onEvent(mSelf.requireContext(), "clk_logout_mine_avatar")
                }
            }

            2 -> {
                // A detached fragment has no activity, so the click does nothing.
                val activity = mSelf.activity
                if (activity != null) {
                    activity.startActivity(
                        Intent(mSelf.activity, PlayActivity::class.java)
                    )
                }
            }

            3 -> {
                val uri = Uri.parse("https://play.google.com/store/account/subscriptions")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // If no app can handle the link, the exception is caught and the click does
                // nothing.
                try {
                    mSelf.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                }
            }

            4 -> {
                // requireActivity throws when the fragment is detached, unlike the null check in
                // case 2.
                mSelf.requireActivity().startActivity(
                    Intent("com.renretro.beautify.collection.pets.action.PRIVACY_POLICY")
                )
            }

            5 -> {
                mSelf.startActivity(
                    Intent("com.renretro.beautify.collection.pets.action.TEST")
                )
            }

            6 -> {
                // Both login-gated cases pass the same requireLogin tag but log different
                // analytics events.
                if (mSelf.requireLogin("mine_avatar").not()) {
                    MobclickAgent.onEvent(mSelf.requireContext(), "clk_login_b_m")
                } else {
                    // The cast needs the clicked view's context to be an Activity.
                    val activity = v.context as Activity
                    val intent =
                        Intent(activity, BookManagerActivity::class.java)
                    // The from extra is always an empty string here.
                    intent.putExtra("from", "")
                    activity.startActivity(intent)
                }
            }

            else -> {
                mSelf.startActivity(
                    Intent(mSelf.requireContext(), AboutActivity::class.java)
                )
            }
        }
    }
}
