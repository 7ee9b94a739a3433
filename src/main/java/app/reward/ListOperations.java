/*
 * Contract for checking list items, storing an item value and handling item events, each taking an
 * int argument; defaultImpl holds one shared DefaultListOperations.
 */
package app.reward;

import java.util.List;

public interface ListOperations {

    ListOperations defaultImpl = new DefaultListOperations();

    boolean hasItems(int i, List<ListItem> list);

    boolean hasItemsFlagged(int i, List<ListItem> list, boolean z);

    void putItem(int i, ItemValue value);

    boolean handleEvent(int i, ItemEvent event, int i2, boolean b);
}
