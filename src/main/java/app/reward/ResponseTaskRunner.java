/*
 * Delivers a parsed JSON response to its request's listener when run, and does nothing when the
 * request has no listener; kind is stored, but run never reads it.
 */
package app.reward;

import org.json.JSONObject;

/**
 * Kind 0 hands a parsed response to its request's callback.
 */
public final class ResponseTaskRunner implements Runnable {
    public final int kind;
    public final JsonObjectRequest request;
    public final JSONObject response;

    public ResponseTaskRunner(JsonObjectRequest request, JSONObject response, int kind) {
        this.kind = kind;
        this.request = request;
        this.response = response;
    }

    @Override
    public final void run() {
        if (request.listener != null) {
            request.listener.onResponse(response);
        }
    }
}
