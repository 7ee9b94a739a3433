/*
 * Two-callback listener for a confirm outcome and a dismiss outcome.
 */
package app.reward;

public interface DismissCallback {

    void onConfirm();

    void onDismiss();
}
