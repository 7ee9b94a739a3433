package app.reward;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the last loaded WeChat subscription items and hands each new list to the waiting callbacks.
 */
public final class ProductLoader {
    public interface Callback {
        void onResult(List<AdItemParser> result);
    }

    public static final class Holder {
        public static final ProductLoader INSTANCE = new ProductLoader();
    }

    public final List<Callback> callbacks = new ArrayList<>();
    public List<AdItemParser> products = new ArrayList<>();

    public void deliver(List<AdItemParser> result) {
        products = result;
        List<Callback> waiting;
        synchronized (callbacks) {
            waiting = new ArrayList<>(callbacks);
        }
        // A callback may remove itself, so the copy is walked.
        for (Callback callback : waiting) {
            callback.onResult(result);
        }
    }
}
