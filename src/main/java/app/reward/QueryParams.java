/*
 * Holds request parameters either as a preformatted string or as a key-value map, tagged with a
 * QueryKind, and renders them as a query string. toQueryString returns the raw string when one is
 * set; otherwise it joins the map entries with "&" and URL-encodes only the values, in UTF-8.
 */
package app.reward;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class QueryParams {
    public final QueryKind kind;
    public Map<String, Object> params;
    public String rawQuery;

    public QueryParams(JSONObject params) {
        this.rawQuery = params.toString();
        this.kind = QueryKind.RAW;
    }
    public QueryParams(String rawQuery, QueryKind kind) {
        this.rawQuery = rawQuery;
        this.kind = kind;
    }
    public QueryParams(Map<String, Object> params) {
        this.kind = QueryKind.PARAMS;
        this.params = new HashMap<>();
        this.params.putAll(params);
    }
    public String toQueryString() {
        if (rawQuery != null) return rawQuery;
        // Only the string constructor can leave both fields null, and only when it is passed a
        // null string, so that is the one case that throws.
        if (params == null) throw new IllegalStateException();

        StringBuilder sb = new StringBuilder();
        for (String key : params.keySet()) {
            if (sb.length() > 0) sb.append("&");
            sb.append(key);
            Object value = params.get(key);
            // A null value produces a bare key, e.g. a=1 with b=null gives "a=1&b" or "b&a=1"
            // depending on HashMap iteration order; keys are never encoded.
            if (value != null) {
                sb.append("=");
                try {
                    sb.append(URLEncoder.encode(value.toString(), "UTF-8"));
                } catch (UnsupportedEncodingException ignored) {
                }
            }
        }
        return sb.toString();
    }

}
