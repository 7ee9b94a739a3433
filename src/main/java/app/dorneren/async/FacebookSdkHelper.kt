package app.dorneren.async

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.login.LoginResult

/**
 * The one CallbackManager of the Facebook login; LoginFragment passes its activity results on to it.
 */
object FacebookSdkHelper {
    val callbackManager: CallbackManager by lazy { CallbackManager.Factory.create() }

    /**
     * Replaces the callback of an earlier login, so only the current one hears the result.
     */
    fun setCallback(callback: FacebookCallback<LoginResult>) {
        val loginManager = com.facebook.login.LoginManager.getInstance()
        loginManager.unregisterCallback(callbackManager)
        loginManager.registerCallback(callbackManager, callback)
    }
}
