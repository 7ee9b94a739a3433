package app.dorneren.async

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.Profile
import com.facebook.ProfileTracker
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException

/**
 * Headless fragment (tag "gp_login") that LoginManager adds to run a Google or Facebook sign-in
 * and hear its result. The handlers of the current login sit in [callbacks].
 */
class LoginFragment : Fragment() {

    /**
     * The handlers of one login; each outcome calls exactly one of them.
     */
    inner class Callbacks {
        var onGoogleSuccess: ((GoogleSignInAccount, Boolean) -> Any?)? = null
        var onFacebookSuccess: ((Profile?) -> Any?)? = null
        var onFailure: (() -> Any?)? = null
        var onCancel: (() -> Any?)? = null
    }

    var callbacks: Callbacks? = null
    var loginType = LoginManager.LoginType.GOOGLE
    val requestCode = 9001

    /**
     * Facebook's answer to logInWithReadPermissions, registered through FacebookSdkHelper.
     */
    val callback = object : FacebookCallback<LoginResult> {
        override fun onSuccess(result: LoginResult) {
            val profile = Profile.getCurrentProfile()
            if (profile != null) {
                callbacks?.onFacebookSuccess?.invoke(profile)
                return
            }
            // The profile of a fresh token is loaded after the login; the tracker hears it once.
            object : ProfileTracker() {
                override fun onCurrentProfileChanged(oldProfile: Profile?, currentProfile: Profile?) {
                    stopTracking()
                    callbacks?.onFacebookSuccess?.invoke(currentProfile)
                }
            }
            Profile.fetchProfileForCurrentAccessToken()
        }

        override fun onCancel() {
            callbacks?.onCancel?.invoke()
        }

        override fun onError(error: FacebookException) {
            callbacks?.onFailure?.invoke()
        }
    }

    /**
     * A signed-in Google account; [cached] is true when it came from an earlier sign-in.
     */
    fun onGoogleAccount(account: GoogleSignInAccount, cached: Boolean = true) {
        callbacks?.onGoogleSuccess?.invoke(account, cached)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != this.requestCode) {
            FacebookSdkHelper.callbackManager.onActivityResult(requestCode, resultCode, data)
            return
        }
        try {
            val account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
            if (account != null) {
                onGoogleAccount(account, false)
            } else {
                callbacks?.onFailure?.invoke()
            }
        } catch (e: ApiException) {
            // Backing out of the account picker counts as a cancel, anything else as a failure.
            if (resultCode == Activity.RESULT_CANCELED || e.statusCode == GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                callbacks?.onCancel?.invoke()
            } else {
                callbacks?.onFailure?.invoke()
            }
        }
    }
}
