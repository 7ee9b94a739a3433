/*
 * OkHttp interceptor that passes every request through unchanged; when a logged-in user gets an
 * HTTP 403 reply, it logs them out via the LoginInfoViewModel from ServiceLocator.
 */
package app.reward;

import app.dorneren.async.LoginInfoViewModel;
import app.dorneren.async.LoginManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import kotlin.jvm.internal.Intrinsics;

public final class UnauthorizedInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Response response = chain.proceed(chain.request());
        if (response != null && LoginManager.INSTANCE.isLoggedIn() && response.code() == 403) {
           ServiceLocator.provider.get(LoginInfoViewModel.class).logout();
        }

        // The 403 response is still returned to the caller; logging out does not cancel or retry
        // the call.
        return response;
    }
}
