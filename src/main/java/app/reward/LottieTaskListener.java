/*
 * Single-method callback that receives one result of type T.
 */
package app.reward;

public interface LottieTaskListener<T> {

    void onResult(T result);
}
