package app.dorneren.async;

/**
 * A source that reports which position the user settled on.
 */
public interface EventSource {

    interface EventListener {
        void onSelected(int position);
    }
}
