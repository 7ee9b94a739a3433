package app.dorneren.async;

import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * Called with a signed-in Google account and a Boolean. The Boolean is unboxed but never affects
 * the result.
 */
public final class GoogleSignInCallback extends LambdaBase implements TwoArgFunction {
    public final LoginCallback fallback;

    public GoogleSignInCallback(LoginCallback loginCallback) {
        super(2);
        this.fallback = loginCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) obj;
        ((Boolean) obj2).booleanValue();
        Checks.requireNonNullParam(googleSignInAccount, "account");
        Checks.requireNonNullParam("displayName:" + googleSignInAccount.getDisplayName() + ",id:" + googleSignInAccount.getId() + ",familyName:" + googleSignInAccount.getFamilyName() + ",email:" + googleSignInAccount.getEmail() + ",photoUrl:" + googleSignInAccount.getPhotoUrl(), "msg");
        // TextUtils.isEmpty treats null and "" alike. Without an ID the server login is skipped
        // and the fallback is told of failure.
        if (!TextUtils.isEmpty(googleSignInAccount.getId())) {
            // The same callback is handed on to loginNet, tagged with provider GOOGLE.
            LoginManager.instance.loginNet(googleSignInAccount.getId(), googleSignInAccount.getDisplayName(), googleSignInAccount.getPhotoUrl(), this.fallback, "GOOGLE");
            return VoidResult.INSTANCE;
        }
        this.fallback.onFailure();
        return VoidResult.INSTANCE;
    }
}
