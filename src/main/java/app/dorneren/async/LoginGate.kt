package app.dorneren.async

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.reward.LoginDialog
import com.renretro.beautify.collection.pets.R

/**
 * Whether a user is signed in, as the shared LoginInfoViewModel knows it.
 */
fun isLoggedIn(context: Context): Boolean =
    ServiceLocator2.instance.get(LoginInfoViewModel::class.java).isLoggedIn()

/**
 * Shows the login dialog over [activity] and runs [action] once the login succeeds; a failed or
 * cancelled login runs nothing.
 */
fun loginThen(activity: AppCompatActivity, action: () -> Unit) {
    LoginDialog { loginType ->
        LoginManager.login(loginType, activity, object : LoginCallback {
            override fun onFailure() {
                activity.showToast(R.string.error_login)
            }

            override fun onSuccess(response: UserInfoResponse, loginType: LoginManager.LoginType) {
                if (response.isSuccess()) {
                    val viewModel = ServiceLocator2.instance.get(LoginInfoViewModel::class.java)
                    viewModel.saveUserInfo(response.data()!!)
                    action()
                } else {
                    activity.showToast(R.string.error_login)
                }
            }

            override fun cancel() {
            }
        })
    }.show(activity.supportFragmentManager, "login_dialog")
}
