/*
 * Reacts to an index change in a WheelGroup by rebuilding the third wheel's items for a year,
 * taken from the first wheel plus the group's offset. The size of the new item list is chosen from
 * that year and the index through WheelMath. The third wheel's selection is then pulled inside the
 * new range, and the group's selection listener is notified.
 */
package app.reward;

public class WheelChangeListener implements OnItemChangeListener {
    public final WheelGroup parent;

    public WheelChangeListener(WheelGroup wheelGroup) {
        this.parent = wheelGroup;
    }

    @Override
    public void onValueChanged(int index) {
        int year = this.parent.firstWheel.getCurrentItem() +
                 this.parent.offset;
        int currentItem = this.parent.thirdWheel.getCurrentItem();
        int count;
        // When the year's count is nonzero and the index lies past it, a second wheel sitting at
        // countOf(year) + 1 selects maxIndex; otherwise the index itself goes to clampIndex, not
        // index + 1 as in the ordinary branch.
        if(WheelMath.countOf(year) != 0 && index > WheelMath.countOf(year) - 1) {
            if(this.parent.secondWheel.getCurrentItem() == WheelMath.countOf(year) +
                                                            1) {
                this.parent.thirdWheel.setAdapter(new ListWheelAdapter<>(
                        WheelMath.itemsFor(WheelMath.maxIndex(year))));
                count = WheelMath.maxIndex(year);
            }
            else {
                this.parent.thirdWheel.setAdapter(new ListWheelAdapter<>(
                        WheelMath.itemsFor(WheelMath.clampIndex(year, index))));
                count = WheelMath.clampIndex(year, index);
            }
        }
        else {
            int next = index + 1;
            this.parent.thirdWheel.setAdapter(new ListWheelAdapter<>(
                    WheelMath.itemsFor(WheelMath.clampIndex(year, next))));
            count = WheelMath.clampIndex(year, next);
        }

        // Keep the third wheel's selection inside its new range.
        if(currentItem > --count) {
            this.parent.thirdWheel.setCurrentItem(count);
        }

        OnSelectionListener listener = this.parent.selectionListener;
        if(listener != null) {
            ((SelectionChangedCallback) listener).onSelectionChanged();
        }
    }
}
