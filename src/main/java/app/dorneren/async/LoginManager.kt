package app.dorneren.async

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import com.facebook.AccessToken
import com.facebook.Profile
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @description 登录
 */
object LoginManager {
    lateinit var mContext: Application
    private val scope = MainScope()

    /**
     * Logout stores an empty token, so it counts as logged out.
     */
    fun isLoggedIn(): Boolean {
        return token.isNotEmpty()
    }

    val token: String
        get() = mPrefs.getString("token", "")?:""

    /**
     * The core-ktx edit block applies the write asynchronously by default.
     */
    fun setToken(value: String) = mPrefs.edit {
        putString("token", value)
    }

    val userId: String
        get() =mPrefs.getString("user_id", "")?:""

    fun setUserInfo(value: String?) = mPrefs.edit {
        putString("user_info", value)
    }

    /**
     * Every prefs-backed member needs mContext assigned first; otherwise the lateinit access
     * throws on first use.
     */
    val mPrefs: SharedPreferences by lazy {
        mContext.getSharedPreferences("pets_login", Context.MODE_PRIVATE)
    }

    fun login(type: LoginType, act: AppCompatActivity, callback: LoginCallback){
        val loginFragment : LoginFragment
        // Reusing the tagged headless fragment keeps repeated logins from adding a second one; its
        // callbacks are replaced on each call.
        val otherFragment = act.supportFragmentManager.findFragmentByTag("gp_login")
        if (otherFragment != null) {
            loginFragment = otherFragment as LoginFragment
        } else {
            loginFragment = LoginFragment()
            act.supportFragmentManager.beginTransaction().add(
                loginFragment, "gp_login"
            ).commit()
        }
        val callbacks = loginFragment.Callbacks()
        callbacks.onGoogleSuccess = GoogleSignInCallback(callback)
        callbacks.onFacebookSuccess = ProfilePictureRequest(callbacks, callback)
        //没有进行授权
        callbacks.onFailure = FallbackCallback(callback)
        callbacks.onCancel = CancelCallback(callback)
        loginFragment.callbacks = callbacks
        loginFragment.loginType = type
        // The context is null until the fragment is attached, and then failure is reported without
        // starting a sign-in.
        val context = loginFragment.context
        if (context != null) {
            when (type) {
                LoginType.GOOGLE -> {
                    val lastSignedInAccount =
                        GoogleSignIn.getLastSignedInAccount(context)
                    // A cached Google account skips the sign-in screen.
                    if (lastSignedInAccount != null) {
                        //有谷歌授权
                        loginFragment.onGoogleAccount(lastSignedInAccount)
                    } else {
                        loginFragment.startActivityForResult(
                            GoogleSignIn.getClient(
                                context,
                                GoogleSignInSettings.options.value
                            ).signInIntent,
                            loginFragment.requestCode
                        )
                    }
                }

                LoginType.FACEBOOK -> {
                    val accessToken = AccessToken.getCurrentAccessToken()
                    // A null or expired token counts as not logged in.
                    val isLoggedIn = accessToken?.isExpired?.not() == true
                    if (isLoggedIn) {
                        // A valid token without a cached profile is reported as failure.
                        Profile.getCurrentProfile()?.let { profile ->
                            loginFragment.callbacks?.onFacebookSuccess?.invoke(profile)
                        } ?: loginFragment.callbacks?.onFailure?.invoke()
                    } else {
                        loginFragment.activity?.let {
                            FacebookSdkHelper.setCallback(loginFragment.callback)
                            app.dorneren.async.LoginManager.getInstance().logInWithReadPermissions(
                                loginFragment,
                                FacebookSdkHelper.callbackManager,
                                listOf("public_profile")
                            )
                        } ?: loginFragment.callbacks?.onFailure?.invoke()
                    }
                }
            }
        } else {
            loginFragment.callbacks?.onFailure?.invoke()
        }
    }

    fun loginNet(account: String?, nickname: String?, avatar: Uri?, callback: LoginCallback, type: String) {
        val gson = Gson()
        // Null inputs become empty strings, so every field is present in the JSON.
        val params = gson.toJson(
            ApiLoginBody(
                nickname ?: "",
                avatar?.toString() ?: "",
                account ?: ""
            ))
        // Callbacks run on the main thread; only the request moves to IO.
        scope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    RetrofitHolder.api.login(params, type)
                }
                if (response.isSuccess()) {
                    setToken(response.data()!!.loginToken)
                    callback.onSuccess(response, LoginType.GOOGLE)
                } else {
                    callback.onFailure()
                }
            }catch (e: Exception) {
                // Any exception from the request or the response handling is reported as a plain
                // failure.
                callback.onFailure()
            }
        }

    }

    fun logout() {
        setToken("")
        setUserInfo("")
        clearCache()
        app.dorneren.async.LoginManager.getInstance().logOut()
    }
    private fun clearCache(){
        GoogleSignIn.getClient(mContext, GoogleSignInSettings.options.value)
            .signOut()
            .addOnCompleteListener { }
            .addOnFailureListener { }
    }

    enum class LoginType{
        GOOGLE,FACEBOOK
    }
}
