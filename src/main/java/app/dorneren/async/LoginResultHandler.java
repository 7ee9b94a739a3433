/*
 * Receives a login result as a Kotlin one-argument function. Code -1 forwards the code and data to
 * the host's login manager under the Login auth type. Any other code finishes the activity. It
 * always returns Unit.
 */
package app.dorneren.async;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginResultHandler extends Lambda implements Function1 {
    public final FragmentActivityBase activity;
    public final LoginHost loginHost;

    public LoginResultHandler(LoginHost loginHost, FragmentActivityBase fragmentActivityBase) {
        super(1);
        this.loginHost = loginHost;
        this.activity = fragmentActivityBase;
    }

    @Override
    public Object invoke(Object obj) {
        LoginResult loginResult = (LoginResult) obj;
        Intrinsics.checkNotNullParameter(loginResult, "result");
        // -1 equals Android's Activity.RESULT_OK, so only a successful login reaches the login
        // manager.
        if (loginResult.code == -1) {
            this.loginHost.getLoginManager().handleResult(CallbackRegistry.AuthTypes.Login.get(), loginResult.code, loginResult.data);
        } else {
            this.activity.finish();
        }
        return Unit.INSTANCE;
    }
}
