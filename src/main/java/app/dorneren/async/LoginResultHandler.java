package app.dorneren.async;

public final class LoginResultHandler extends LambdaBase implements Callback1 {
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
        NullChecks.checkParameter(loginResult, "result");
        // Only code -1 goes to the login manager. Any other code closes the activity.
        if (loginResult.code == -1) {
            this.loginHost.getLoginManager().handleResult(CallbackRegistry.AuthTypes.Login.get(), loginResult.code, loginResult.data);
        } else {
            this.activity.finish();
        }
        return NoResult.INSTANCE;
    }
}
