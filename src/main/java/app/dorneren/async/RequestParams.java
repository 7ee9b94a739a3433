/*
 * Immutable bundle of a request's source, callback, read and fallback policies, and an enabled
 * flag.
 */
package app.dorneren.async;

public class RequestParams {
    public final RequestCallback callback;
    public final boolean enabled;
    public final RequestPolicy fallbackPolicy;
    public final RequestPolicy readPolicy;
    public final RequestSource source;

    public RequestParams(RequestSource source, RequestCallback callback, RequestPolicy readPolicy, RequestPolicy fallbackPolicy, boolean enabled) {
        this.source = source;
        this.callback = callback;
        this.readPolicy = readPolicy;
        // A null fallback policy becomes RequestPolicy.NONE, so this field is never null;
        // readPolicy gets no such default.
        if (fallbackPolicy == null) {
            this.fallbackPolicy = RequestPolicy.NONE;
        } else {
            this.fallbackPolicy = fallbackPolicy;
        }
        this.enabled = enabled;
    }
}
