package app.dorneren.async;

/**
 * Hands the observers it holds the position that became selected.
 */
public interface ObserverHub {

    interface ObserverListener {
        void onSelected(int position);
    }
}
