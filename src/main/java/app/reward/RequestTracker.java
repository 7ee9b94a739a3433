/*
 * Tracks image load requests in a weakly referenced set plus a strongly held pending list, and
 * clears a request only when this tracker holds it.
 */
package app.reward;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public class RequestTracker {

    public final Set<ImageLoadRequest> requests =
            Collections.newSetFromMap(new WeakHashMap<>());
    public final List<ImageLoadRequest> pendingRequests = new ArrayList<>();
    public boolean isPaused;

    public boolean clearRequest(@Nullable ImageLoadRequest request) {
        if (request == null) {
            // A null request counts as already cleared.
            return true;
        }
        boolean isOwnedByUs = requests.remove(request);
        // pendingRequests.remove is evaluated before the ||, so the request is removed from both
        // collections even when the first removal succeeded.
        isOwnedByUs = pendingRequests.remove(request) || isOwnedByUs;
        if (isOwnedByUs) {
            request.clear();
        }
        return isOwnedByUs;
    }

    @Override
    public String toString() {
        // numRequests counts only the weak set, not the pending list.
        return super.toString() + "{"
                + "numRequests=" + requests.size()
                + ", isPaused=" + isPaused
                + "}";
    }
}
