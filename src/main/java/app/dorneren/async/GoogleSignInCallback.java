/*
 * Handles the result of a Google sign-in. It receives the signed-in account and a Boolean whose
 * value it does not use. It passes the account's id, display name and photo URL to
 * LoginManager.loginNet, together with the stored LoginCallback and the provider tag "GOOGLE".
 * When the id is empty, it calls that callback's onFailure instead.
 */
package app.dorneren.async;

import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GoogleSignInCallback extends Lambda implements Function2 {
    public final LoginCallback fallback;

    public GoogleSignInCallback(LoginCallback loginCallback) {
        super(2);
        this.fallback = loginCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) obj;
        ((Boolean) obj2).booleanValue();
        Intrinsics.checkNotNullParameter(googleSignInAccount, "account");
        Intrinsics.checkNotNullParameter("displayName:" + googleSignInAccount.getDisplayName() + ",id:" + googleSignInAccount.getId() + ",familyName:" + googleSignInAccount.getFamilyName() + ",email:" + googleSignInAccount.getEmail() + ",photoUrl:" + googleSignInAccount.getPhotoUrl(), "msg");
        // TextUtils.isEmpty treats a null id and "" the same way, so an account without an id
        // never reaches loginNet.
        if (!TextUtils.isEmpty(googleSignInAccount.getId())) {
            LoginManager.INSTANCE.loginNet(googleSignInAccount.getId(), googleSignInAccount.getDisplayName(), googleSignInAccount.getPhotoUrl(), this.fallback, "GOOGLE");
            return Unit.INSTANCE;
        }
        this.fallback.onFailure();
        return Unit.INSTANCE;
    }
}
