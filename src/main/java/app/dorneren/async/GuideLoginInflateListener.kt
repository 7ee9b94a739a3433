package app.dorneren.async

import android.view.View
import android.view.ViewStub
import com.renretro.dorneren.MainActivity

/**
 * Binds the newbie login guide when its stub inflates: "next" moves from the welcome screen to
 * the login screen, "login" opens the login dialog for the guide.
 */
class GuideLoginInflateListener(
    private val guide: MainActivity.Inner,
    private val activity: MainActivity
) : ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub, inflated: View) {
        val binding = GuideNewbieLoginBinding.bind(inflated)
        guide.binding = binding
        binding.nextButton.setOnClickListener { guide.showLoginStep() }
        binding.loginButton.setOnClickListener { activity.showLoginDialog("guide_newbie_login") }
    }
}
