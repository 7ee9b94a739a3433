package app.reward

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.umeng.analytics.MobclickAgent
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App

/**
 * Offers a pet's skill ("from" SKILL_BUY_UNLOCK) or finger effect (any other "from") for "price"
 * coins or a rewarded video. Either choice is posted under "skill_buy_unlock_confirmed" with the
 * "from" argument and "is_buy" (true for coins).
 */
class SkillBuyDialog : AppDialogFragment(R.layout.window_dialog_buyunlock_skills) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        val from = args.getString("from") ?: ""
        val isSkill = "SKILL_BUY_UNLOCK" == from
        view.findViewById<TextView>(R.id.message)!!.text =
            getString(if (isSkill) R.string.unlock_skill else R.string.text_finger_effect)
        view.findViewById<TextView>(R.id.skill_amount)!!.text =
            getString(R.string.price_gold, args.getInt("price").toString())
        view.findViewById<View>(R.id.close)!!.setOnClickListener { dismissAllowingStateLoss() }
        view.findViewById<View>(R.id.buy_yuanqi)!!.setOnClickListener(PetClickListener(this, from, 9))
        view.findViewById<TextView>(R.id.confirm)!!.apply {
            setText(R.string.watch_video_unlock)
            setOnClickListener {
                dismissAllowingStateLoss()
                parentFragmentManager.setFragmentResult("skill_buy_unlock_confirmed", Bundle().apply {
                    putString("from", from)
                    putBoolean("is_buy", false)
                })
                // Analytics failures are ignored.
                try {
                    val key = if (isSkill) "unlock_skill_dialog_cl" else "unlock_finger_dialog_cl"
                    MobclickAgent.onEvent(App.getInstance(), "click", mapOf(key to "default"))
                } catch (e: Throwable) {
                }
            }
        }
    }
}
