/*
 * Callback that receives a drag movement as horizontal and vertical deltas.
 */
package app.reward;

public interface DragListener {
    void onDrag(float dx, float dy);
}
