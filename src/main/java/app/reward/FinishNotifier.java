package app.reward;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the listeners to tell when some work finishes; DispatchRunnable2 case 1 calls them all
 * while holding the list's lock. Register and unregister under the same lock.
 */
public final class FinishNotifier {
    public final List<OnFinishListener> listeners = new ArrayList<>();
}
