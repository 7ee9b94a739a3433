/*
 * Single-method callback that is handed a Direction through onAction.
 */
package app.dorneren.async;

public interface ActionListener {
    void onAction(Direction direction);
}
