package app.reward;

import java.util.List;

/**
 * Wheel adapter backed by a list; positions outside the list yield an empty string.
 */
public class ListWheelAdapter<T> implements WheelViewAdapter {

    public List<T> items;

    /**
     * @param items the list of items
     */
    public ListWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public Object getItem(int index) {
        // Out-of-range indexes, including negatives, give "" instead of throwing.
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return "";
    }
}
