/*
 * LoginManager keeps the login token and user info in private SharedPreferences and starts sign-in
 * with Google, Facebook or WeChat. login attaches a headless LoginFragment under the tag
 * "gp_login", or reuses the one already there, and wires a fresh Callbacks object around the
 * caller's LoginCallback. It then reuses an existing provider session or launches that provider's
 * sign-in. A WeChat login parks the caller in callback until handleTransferResult or fail takes it
 * out. loginNet posts the account data to the server and stores the returned token, and logout
 * clears the stored values and signs out of the providers.
 */
package app.dorneren.async

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import android.util.Log
import com.facebook.AccessToken
import com.facebook.FacebookSdk
import com.facebook.Profile
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.gson.Gson
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.reward.UserResponse
import com.renretro.dorneren.App

/**
 * @description 登录
 */
object LoginManager {
    var mContext: Application = App.getInstance()
    val scope = MainScope()

    /**
     * The caller of a WeChat login, kept until WXEntryActivity hands back the outcome.
     */
    var callback: LoginCallback? = null

    /**
     * Logged in means only that a non-empty token is stored; logout stores the empty string, so
     * this reads false afterwards.
     */
    fun isLoggedIn(): Boolean {
        return token.isNotEmpty()
    }

    /**
     * A missing key and a null stored value both come back as the empty string.
     */
    val token: String
        get() = mPrefs.getString("token", "")?:""

    /**
     * edit uses its default commit = false, so the write is applied asynchronously, but later
     * reads through the same prefs already see the new value.
     */
    fun setToken(value: String) = mPrefs.edit {
        putString("token", value)
    }

    val userId: String
        get() =mPrefs.getString("user_id", "")?:""

    /**
     * Passing null removes the key rather than storing an empty string.
     */
    fun setUserInfo(value: String?) = mPrefs.edit {
        putString("user_info", value)
    }

    /**
     * Every prefs-backed member reads through mContext, the App instance, so LoginManager may
     * only be used after App.onCreate.
     */
    val mPrefs: SharedPreferences by lazy {
        mContext.getSharedPreferences("pets_login", Context.MODE_PRIVATE)
    }

    fun login(type: LoginType, act: AppCompatActivity, callback: LoginCallback){
        val loginFragment : LoginFragment
        // Reusing the tagged fragment keeps one fragment per activity, so activity results always
        // reach the same instance.
        val otherFragment = act.supportFragmentManager.findFragmentByTag("gp_login")
        if (otherFragment != null) {
            loginFragment = otherFragment as LoginFragment
        } else {
            loginFragment = LoginFragment()
            act.supportFragmentManager.beginTransaction().add(
                loginFragment, "gp_login"
            ).commitNow()
        }
        // A new Callbacks replaces the fragment's previous one, so only the caller of the latest
        // login is notified.
        val callbacks = loginFragment.Callbacks()
        callbacks.onGoogleSuccess = GoogleSignInCallback(callback)
        callbacks.onFacebookSuccess = ProfilePictureRequest(callbacks, callback)
        //没有进行授权
        callbacks.onFailure = FallbackCallback(callback)
        callbacks.onCancel = CancelCallback(callback)
        loginFragment.callbacks = callbacks
        loginFragment.loginType = type
        // The fragment is attached by commitNow above; without a context failure is reported
        // without starting a sign-in.
        val context = loginFragment.context
        if (context != null) {
            when (type) {
                LoginType.GOOGLE -> {
                    // A cached Google account skips the account picker and is handed straight to
                    // the fragment.
                    val lastSignedInAccount =
                        GoogleSignIn.getLastSignedInAccount(context)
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
                    // A missing token gives null, and null == true is false, so a missing token
                    // counts as logged out, just like an expired one.
                    val isLoggedIn = accessToken?.isExpired?.not() == true
                    if (isLoggedIn) {
                        // A valid token with no cached Profile is reported as failure rather than
                        // starting a new login.
                        Profile.getCurrentProfile()?.let { profile ->
                            loginFragment.callbacks?.onFacebookSuccess?.invoke(profile)
                        } ?: loginFragment.callbacks?.onFailure?.invoke()
                    } else {
                        loginFragment.activity?.let {
                            // The fragment's callback goes to the helper, whose callbackManager
                            // receives the result of this request; only public_profile is
                            // requested.
                            FacebookSdkHelper.setCallback(loginFragment.callback)
                            com.facebook.login.LoginManager.getInstance().logInWithReadPermissions(
                                loginFragment,
                                FacebookSdkHelper.callbackManager,
                                listOf("public_profile")
                            )
                        } ?: loginFragment.callbacks?.onFailure?.invoke()
                    }
                }

                LoginType.WECHAT -> {
                    // The WeChat app answers through WXEntryActivity, which reports to this
                    // callback; without the WeChat app installed the login fails at once.
                    val api = WXAPIFactory.createWXAPI(context, WECHAT_APP_ID, false)
                    if (api.isWXAppInstalled) {
                        // The caller is stored only once the request is really sent, so a failed
                        // start leaves no stale caller behind.
                        this.callback = callback
                        api.registerApp(WECHAT_APP_ID)
                        api.sendReq(SendAuth.Req().also {
                            it.scope = "snsapi_userinfo"
                            it.state = "pets_login"
                        })
                    } else {
                        callback.onFailure()
                    }
                }

                // QQ sign-in (Tencent open SDK) is not part of this build.
                LoginType.QQ -> callback.onFailure()
            }
        } else {
            loginFragment.callbacks?.onFailure?.invoke()
        }
    }

    /**
     * Null values become empty strings in the JSON body. The request runs on the IO dispatcher,
     * and the callback runs on the main thread of MainScope.
     */
    fun loginNet(account: String?, nickname: String?, avatar: Uri?, callback: LoginCallback, type: String) {
        val gson = Gson()
        val params = gson.toJson(
            ApiLoginBody(
                nickname ?: "",
                avatar?.toString() ?: "",
                account ?: ""
            ))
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
                callback.onFailure()
            }
        }

    }

    /**
     * Takes the server's answer to a WeChat login: stores the token and tells the waiting caller.
     */
    fun UserResponse.handleTransferResult() {
        // The caller is cleared before being notified, so a second result for the same login finds
        // no one to tell.
        val waiting = callback
        callback = null
        val user = result
        if (user != null) {
            setToken(user.loginToken)
            waiting?.onSuccess(UserInfoResponse(code, user), LoginType.WECHAT)
        } else {
            waiting?.onFailure()
        }
    }

    /**
     * Ends a WeChat login that went wrong: logs why and tells the waiting caller.
     */
    fun fail(message: String, e: Throwable?) {
        Log.e("LoginManager", message, e)
        val waiting = callback
        callback = null
        waiting?.onFailure()
    }

    /**
     * The token is cleared first, so isLoggedIn is false even before the provider sign-outs
     * finish.
     */
    fun logout() {
        setToken("")
        setUserInfo("")
        clearCache()
        // Facebook keeps a session only once its SDK is set up (it needs the app id).
        if (FacebookSdk.isInitialized()) {
            com.facebook.login.LoginManager.getInstance().logOut()
        }
    }
    /**
     * Signing the Google client out means the next GOOGLE login finds no cached account and shows
     * the picker again.
     */
    private fun clearCache(){
        GoogleSignIn.getClient(mContext, GoogleSignInSettings.options.value)
            .signOut()
            .addOnCompleteListener { }
            .addOnFailureListener { }
    }

    /**
     * QQ is accepted by login but always ends in onFailure.
     */
    enum class LoginType{
        GOOGLE,FACEBOOK,QQ,WECHAT
    }

    const val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"
}
