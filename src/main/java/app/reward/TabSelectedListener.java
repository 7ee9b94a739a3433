package app.reward;

/**
 * Told which tab was selected.
 */
public interface TabSelectedListener {
    void onSelected(int position);
}
