/*
 * Callback for an index selection and for a changed Purchase2 item.
 */
package app.dorneren.async;

public interface Listener {
    void onSelected(int index);

    void onItemChanged(Purchase2 item);
}
