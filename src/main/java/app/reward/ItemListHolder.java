package app.reward;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of items and the listeners told of them; UiTaskRunner kind 3 hands the listeners a copy
 * of the current items.
 */
public final class ItemListHolder {
    public final List<Listener> listeners = new ArrayList<>();
    private final List<Object> itemList = new ArrayList<>();

    public interface Listener {
        void onItemsChanged(List<Object> items);
    }

    public List<Object> getItems() {
        synchronized (itemList) {
            return new ArrayList<>(itemList);
        }
    }
}
