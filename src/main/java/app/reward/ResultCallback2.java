package app.reward;

/**
 * Receives a single result of type T through onResult.
 */
public interface ResultCallback2<T> {

    void onResult(T result);
}
