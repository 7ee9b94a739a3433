/*
 * A single click listener whose kind picks the action. 0 opens the recharge page after a login
 * check, 1 fires the privacy-policy intent, and any other value opens the book manager when logged
 * in or logs a login event otherwise.
 */
package app.reward

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.umeng.analytics.MobclickAgent
import com.renretro.dorneren.App
import com.renretro.dorneren.page.main.book.manager.BookManagerActivity
import java.util.HashMap

class MineClickHandler(
    private val fragment: app.reward.MineFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                if (fragment.checkLoginOrPrompt("mine_recharge")) {
                    // Only non-VIP users trigger the clicktwo event; VIP users go straight to
                    // recharge.
                    if (!fragment.userManager.isVip()) {
                        val report = Bundle()
                        report.putString("click_mine_vip", "default")
                        val values = mutableMapOf<String, String>()
                        // Copies the one-entry Bundle, so values ends up holding click_mine_vip
                        // mapped to default.
                        for (key in report.keySet()) {
                            values[key] = report[key].toString()
                        }
                        // runCatching keeps an analytics failure from stopping the click, so the
                        // recharge page still opens.
                        runCatching {
                            HashMap(values as Map<String, String>)
                            MobclickAgent.onEvent(App.getInstance(), "clicktwo", values)
                        }
                    }
                    LazyUtil.openRechargePage(fragment.requireActivity(), "mine")
                }
            }
            1 -> fragment.requireActivity().startActivity(Intent("com.renretro.beautify.collection.pets.action.PRIVACY_POLICY"))
            else -> {
                if (!fragment.checkLoginOrPrompt("mine_avatar")) {
                    MobclickAgent.onEvent(fragment.requireContext(), "clk_login_b_m")
                } else {
                    (view.context as Activity).let { ctx ->
                        ctx.startActivity(Intent(ctx, BookManagerActivity::class.java).apply {
                            putExtra("from", "")
                        })
                    }
                }
            }
        }
    }
}
