/*
 * Callback-based HTTP call that can be enqueued, cancelled, cloned and asked for its request.
 */
package app.reward;

import okhttp3.Request;

public interface HttpCall<T> extends Cloneable {

    void enqueue(HttpCallback<T> callback);

    void cancel();

    HttpCall<T> clone();

    boolean isCanceled();

    Request request();
}
