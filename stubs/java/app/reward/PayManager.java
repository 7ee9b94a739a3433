package app.reward;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stands in for the WeChat pay module's manager, which is not part of this tree. It only runs
 * pay tasks off the main thread; no payment or refund is ever made, every task answers refused.
 */
public final class PayManager {
    private static final PayManager INSTANCE = new PayManager();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static PayManager getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
