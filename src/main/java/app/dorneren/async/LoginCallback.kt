package app.dorneren.async

/**
 * Outcome of a provider login started through LoginManager.login; exactly one method is called.
 */
interface LoginCallback {
    fun onFailure()

    fun onSuccess(response: UserInfoResponse, loginType: LoginManager.LoginType)

    fun cancel()
}
