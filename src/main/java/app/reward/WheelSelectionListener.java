package app.reward;

import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Keeps the wheel's choice in DrinkWaterSetDialog.selectedPosition. The wheel counts from the
 * start of the list it shows, so startIndex is added back: with the time list sliced from 3,
 * wheel item 0 is stored as 3.
 */
public final class WheelSelectionListener implements OnItemSelectedListener {
    public final DrinkWaterSetDialog dialog;
    public final int startIndex;

    public WheelSelectionListener(DrinkWaterSetDialog dialog, int startIndex) {
        this.dialog = dialog;
        this.startIndex = startIndex;
    }

    @Override
    public void onItemSelected(int index) {
        dialog.selectedPosition = startIndex + index;
    }
}
