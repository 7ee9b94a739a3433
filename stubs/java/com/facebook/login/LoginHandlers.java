/* Stand-in for the Facebook SDK's own access to its login handlers' protected steps (the code
   exchange and the native handler's result reports), which the SDK runs from its executor. */
package com.facebook.login;

import android.os.Bundle;

import com.facebook.FacebookException;

public final class LoginHandlers {
    private LoginHandlers() {
    }

    /** Trades the authorization code in values for an access token. */
    public static Bundle processCodeExchange(LoginMethodHandler handler, LoginClient.Request request, Bundle values)
            throws FacebookException {
        return handler.processCodeExchange(request, values);
    }

    public static void handleResultOk(NativeAppLoginMethodHandler handler, LoginClient.Request request, Bundle extras) {
        handler.handleResultOk(request, extras);
    }

    public static void handleResultError(NativeAppLoginMethodHandler handler, LoginClient.Request request, String error,
            String errorMessage, String errorCode) {
        handler.handleResultError(request, error, errorMessage, errorCode);
    }
}
