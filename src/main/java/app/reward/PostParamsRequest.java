/*
 * HTTP request that sends the given query parameters as a POST body.
 */
package app.reward;

import java.nio.charset.Charset;

// 以 POST 方式提交参数
public class PostParamsRequest extends HttpRequest {
    public PostParamsRequest(String url, QueryParams params, boolean autoRetry) {
        super(url, null, autoRetry);
        // Null params are rejected only after the base request has been built.
        if (params == null) {
            throw new IllegalArgumentException("params is null");
        }
        method = "POST";
        contentType = params.kind.value;
        String query = params.rawQuery;
        // The body is the raw query encoded as UTF-8, or null when there is no raw query.
        this.body = query != null ? query.getBytes(Charset.forName("UTF-8")) : null;
    }
}
