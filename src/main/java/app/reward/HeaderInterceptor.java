/*
 * OkHttp interceptor that stamps every outgoing request with fixed client headers and the device's
 * time zone and language. It also turns transport failures into ordinary responses. It forwards
 * the rebuilt request down the chain. An IOException or an HttpStatusException is caught and
 * replaced with a synthetic HTTP 200 response whose JSON body carries a "ret" error code. Callers
 * therefore always receive a response object and have to check "ret" to tell success from failure.
 */
package app.reward;

import app.dorneren.async.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import java.util.TimeZone;

import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        // Adds the app package, version code, version name and platform as constant header values
        // on every request.
        Request.Builder builder = request.newBuilder().addHeader("pkg", "com.renretro.beautify.collection.pets").addHeader("vn", "100370").addHeader("v", "1.3.7").addHeader("os", "android");
        // Sends the default time zone ID, for example "Europe/Paris", which is read on each
        // request so time zone changes apply at once.
        String id = TimeZone.getDefault().getID();
        Intrinsics.checkNotNullExpressionValue(id, "getDefault().id");
        Request.Builder builder1 = builder.addHeader("tz", id);
        // Sends the current language code, which is also read again for every request.
        String language = AppUtils.currentLanguageCode();
        Intrinsics.checkNotNullExpressionValue(language, "currentLanguageCode()");
        Request build = builder1.addHeader("lang", language).build();
        // Failures are turned into a 200 response carrying an error "ret" code.
        try {
            return chain.proceed(build);
        } catch (IOException e) {
            // A network failure becomes a 200 response whose body is {"ret":-1}. The exception
            // message goes into the status message, with a fixed fallback when the exception has
            // none.
            Response.Builder code = new Response.Builder().protocol(Protocol.HTTP_1_1).code(200);
            // A null media type creates the body without a Content-Type.
            ResponseBody create = ResponseBody.Companion.create("{\"ret\":-1}", null);
            String message = e.getMessage();
            if (message == null) {
                message = "intercepted IOException";
            }
            return code.body(create).message(message).request(request).build();
        } catch (HttpStatusException e2) {
            Response.Builder code2 = new Response.Builder().protocol(Protocol.HTTP_1_1).code(200);
            StringBuilder sb = new StringBuilder();
            sb.append("{\"ret\":");
            sb.append(e2.code);
            sb.append('}');
            ResponseBody create2 = ResponseBody.Companion.create(sb.toString(), null);
            String message2 = e2.getMessage();
            if (message2 == null) {
                message2 = "intercepted HttpException";
            }
            return code2.body(create2).message(message2).request(request).build();
        }
    }
}
