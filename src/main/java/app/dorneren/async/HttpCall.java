/*
 * One HTTP exchange that can be run with execute, queued with enqueue, or cancelled; Factory makes
 * a call from a request.
 */
package app.dorneren.async;

import java.io.IOException;

public interface HttpCall extends Cloneable {

    public interface Factory {
        HttpCall newCall(ev1 request);
    }

    void cancel();

    void enqueue(xk callback);

    vw1 execute() throws IOException;

    boolean isCanceled();

    ev1 request();
}
