package app.dorneren.async

import app.reward.CheckInReward
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.Dispatchers
import com.renretro.beautify.collection.pets.R
import kotlinx.coroutines.launch

/**
 * Asks whether to leave the newbie guide, showing the beginner reward ("reward" argument) that
 * finishing it gives. Continue posts button -1 under "request_abandon_newbie", give up posts
 * button 1 under "request_abandon_end_newbie"; both carry the "from" argument.
 */
class ConfirmAbandonGuideDialog : BaseDialogFragment(R.layout.dialog_confirm_abandon_guide) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val reward = requireArguments().getParcelable<CheckInReward>("reward") ?: CheckInReward.EMPTY
        (view.findViewById<View>(R.id.tv_reward) as TextView).text = getString(R.string.abandon_guide_reward, reward.amount)
        view.findViewById<View>(R.id.btn_continue)!!.setOnClickListener(ClickHandler(this, 5))
        view.findViewById<View>(R.id.btn_give_up)!!.setOnClickListener(ClickHandler(this, 4))
    }
}

@JvmOverloads
fun GuideHost.showConfirmAbandonGuideDialog(from: String = "unspecified") {
    val reP = ServiceLocator2.instance.get(NewbieGuideRewardViewModel::class.java)
    reP.fetchInfo()
    hostScope().launch(Dispatchers.Main) {
        setLoadingVisibility(View.VISIBLE)
        // A null reward falls back to CheckInReward.EMPTY so the dialog still opens.
        val reward = reP.reward.await() ?: CheckInReward.EMPTY
        setLoadingVisibility(View.GONE)
        val host = this@showConfirmAbandonGuideDialog
        if(host is AppCompatActivity){
            if(host.isFinishing||host.isDestroyed){return@launch}
        }
        // Showing a dialog after state is saved throws IllegalStateException, so it is skipped
        // instead.
        if(hostFragmentManager().isStateSaved){return@launch}
        ConfirmAbandonGuideDialog().apply {
            arguments = Bundle().also {
                it.putParcelable("reward", reward)
                it.putString("from", from)
            }
            show(hostFragmentManager(), "confirm_abandon_login")
        }

    }
}
