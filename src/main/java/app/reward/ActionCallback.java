/*
 * Callback contract with one method, onTrigger, which takes no arguments and returns nothing.
 */
package app.reward;

public interface ActionCallback {
    void onTrigger();
}
