package app.reward;

import app.dorneren.async.LoginManager;
import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Reads the x-auth-option header that PetApi methods carry ("required" or "optional"), drops it,
 * and sends the stored login token in the "token" header. Calls without the option go out
 * without a token; a required call with no token stored goes out as it is and the server refuses
 * it with 403.
 */
public final class AuthInterceptor implements Interceptor {

    public static final String AUTH_OPTION = "x-auth-option";

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String option = request.header(AUTH_OPTION);
        if (option == null) {
            return chain.proceed(request);
        }
        Request.Builder builder = request.newBuilder().removeHeader(AUTH_OPTION);
        String token = LoginManager.INSTANCE.getToken();
        if (!token.isEmpty()) {
            builder.header("token", token);
        }
        return chain.proceed(builder.build());
    }
}
