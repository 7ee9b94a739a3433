package app.reward;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The app's one OkHttpClient, shared by the Retrofit services and the direct calls. Every request
 * gets the app headers, and the login token where the call asks for it; a 403 for a logged-in
 * user logs the user out.
 */
public final class HttpClients {

    private static volatile OkHttpClient client;

    private HttpClients() {
    }

    public static OkHttpClient getClient() {
        OkHttpClient result = client;
        if (result == null) {
            synchronized (HttpClients.class) {
                result = client;
                if (result == null) {
                    // The header interceptor runs first, so a transport failure it turns into
                    // {"ret":-1} also covers the token step.
                    result = new OkHttpClient.Builder()
                        .connectTimeout(15, TimeUnit.SECONDS)
                        .readTimeout(20, TimeUnit.SECONDS)
                        .writeTimeout(20, TimeUnit.SECONDS)
                        .addInterceptor(new HeaderInterceptor())
                        .addInterceptor(new AuthInterceptor())
                        .addInterceptor(new UnauthorizedInterceptor())
                        .build();
                    client = result;
                }
            }
        }
        return result;
    }
}
