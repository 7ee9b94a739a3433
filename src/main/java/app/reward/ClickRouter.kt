package app.reward

import android.view.View
import app.dorneren.async.LoginManager

// Runs the click action selected by [kind] on [target].
class ClickRouter(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            2 -> {
                val dialog = target as LoginDialog
                dialog.requestLogin(LoginManager.LoginType.WECHAT)
            }
        }
    }
}
