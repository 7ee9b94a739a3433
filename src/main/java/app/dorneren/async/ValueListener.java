/*
 * A callback that receives a progress value together with its total.
 */
package app.dorneren.async;

public interface ValueListener {
    void onValueChanged(int progress, int total);
}
