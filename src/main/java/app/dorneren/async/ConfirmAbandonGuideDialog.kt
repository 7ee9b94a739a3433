package app.dorneren.async

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@JvmOverloads
fun GuideHost.showConfirmAbandonGuideDialog(from: String = "unspecified") {
    val reP = ServiceLocator2.instance.get(NewbieGuideRewardViewModel::class.java)
    reP.fetchInfo()
    hostScope().launch(Dispatchers.Main) {
        setLoadingVisibility(View.VISIBLE)
        // A null reward falls back to Reward.EMPTY so the dialog still opens.
        val reward = reP.reward.await() ?: Reward.EMPTY
        setLoadingVisibility(View.GONE)
        if(this is AppCompatActivity){
            if(this.isFinishing||this.isDestroyed){return@launch}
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
