/*
 * Applies a picker result to the drink settings dialog. The bundle's type selects which setting
 * changed, and st_index selects the chosen entry in the matching option array. The value is stored
 * on the DrinkDialog and also shown in the matching view of the bound layout, so the dialog's
 * fields and the displayed text stay in step.
 */
package app.reward;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

public final class FragmentResultHandler implements FragmentResultListener {
    public final int[] drinkIntervals;
    public final DrinkDialog owner;
    public final DrinkWaterSetBinding binding;
    public final int[] drinkSingles;
    public final String[] drinkTimes;
    public final int[] drinkTotals;

    public FragmentResultHandler(DrinkDialog dialog, DrinkWaterSetBinding drinkWaterSetBinding, String[] drinkTimes, int[] drinkIntervals, int[] drinkSingles, int[] drinkTotals) {
        this.owner = dialog;
        this.binding = drinkWaterSetBinding;
        this.drinkTimes = drinkTimes;
        this.drinkIntervals = drinkIntervals;
        this.drinkSingles = drinkSingles;
        this.drinkTotals = drinkTotals;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle bundle) {
        DrinkDialog dialog = this.owner;
        DrinkWaterSetBinding drinkWaterSetBinding = this.binding;
        String[] drinkTimes = this.drinkTimes;
        int[] drinkIntervals = this.drinkIntervals;
        int[] drinkSingles = this.drinkSingles;
        int[] drinkTotals = this.drinkTotals;
        // These checks run on every result and fail fast if any captured value or argument is
        // null.
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Intrinsics.checkNotNullParameter(drinkWaterSetBinding, "$this_apply");
        Intrinsics.checkNotNullParameter(drinkTimes, "$DRINK_TIME");
        Intrinsics.checkNotNullParameter(drinkIntervals, "$DRINK_INTERVAL");
        Intrinsics.checkNotNullParameter(drinkSingles, "$DRINK_SINGLE");
        Intrinsics.checkNotNullParameter(drinkTotals, "$DRINK_TOTAL");
        Intrinsics.checkNotNullParameter(requestKey, "$noName_0");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Missing keys read as 0, so a bundle without them is treated as type 0 at index 0 and
        // sets the start hour to the first time entry.
        int type = bundle.getInt("type");
        int index = bundle.getInt("st_index");
        // Types 0 and 1 store the index itself, while types 2 to 4 store the looked-up value: with
        // intervals {30, 60, 90}, index 2 stores 90. Any other type is ignored, and an index
        // outside the array throws ArrayIndexOutOfBoundsException.
        if (type == 0) {
            dialog.start = index;
            drinkWaterSetBinding.startHourView.setText(drinkTimes[index]);
        } else if (type == 1) {
            dialog.end = index;
            drinkWaterSetBinding.endHourView.setText(drinkTimes[index]);
        } else if (type == 2) {
            int value = dialog.interval = drinkIntervals[index];
            drinkWaterSetBinding.intervalView.setText(String.valueOf(value));
        } else if (type == 3) {
            int value = dialog.single = drinkSingles[index];
            drinkWaterSetBinding.singleAmountView.setText(String.valueOf(value));
        } else if (type == 4) {
            int value = dialog.total = drinkTotals[index];
            drinkWaterSetBinding.dailyTotalView.setText(String.valueOf(value));
        }
    }
}
