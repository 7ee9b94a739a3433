/*
 * Base request that adds a set of names, a JSON data object and a timestamp to what BaseRequest
 * takes from the builder.
 */
package app.dorneren.async;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class TrackedRequest extends BaseRequest {
    public final HashSet<String> names;
    public final long timestamp;
    public final JSONObject data;

    public TrackedRequest(Builder builder, HashSet<String> names, JSONObject data, long timestamp) {
        super(builder);
        // names is copied into a new set, so later changes to the caller's set are not seen here;
        // data is kept by reference.
        this.names = new HashSet<>(names);
        this.data = data;
        this.timestamp = timestamp;
    }
}
