/*
 * Click handler shared by three controls of a FrequencyPresenter, with actionId set at
 * construction choosing the behaviour. It either lowers the count shown in the active input field
 * or selects a fixed option on the presenter.
 */
package app.reward;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class CounterClickListener implements View.OnClickListener {
    public final int actionId;
    public final FrequencyPresenter owner;

    public CounterClickListener(FrequencyPresenter frequencyPresenter, int i) {
        this.actionId = i;
        this.owner = frequencyPresenter;
    }

    @Override
    public final void onClick(View view) {
        // 0 decrements the count, 1 selects option 0, and any other value selects option 4.
        int i = this.actionId;
        if (i == 0) {
            FrequencyPresenter frequencyPresenter = this.owner;
            Intrinsics.checkNotNullParameter(frequencyPresenter, "this$0");
            // Non-numeric text in the field leaves it as it is.
            int parseInt;
            try {
                parseInt = Integer.parseInt((frequencyPresenter.model.getSelected().getType() == 1 ? frequencyPresenter.binding.firstCountInput : frequencyPresenter.binding.secondCountInput).getText().toString());
            } catch (NumberFormatException e) {
                return;
            }
            // Writes back to the field it read from: the first count input when the selected
            // item's type is 1, otherwise the second.
            if (frequencyPresenter.model.getSelected().getType() == 1) {
                // Values of 1 or less are written back unchanged, so "5" becomes "4" but "1" stays
                // "1"; the text is rewritten in both cases.
                if (parseInt > 1) {
                    parseInt--;
                }
                frequencyPresenter.binding.firstCountInput.setText(String.valueOf(parseInt));
            } else {
                if (parseInt > 1) {
                    parseInt--;
                }
                frequencyPresenter.binding.secondCountInput.setText(String.valueOf(parseInt));
            }
        } else if (i == 1) {
            FrequencyPresenter frequencyPresenter2 = this.owner;
            Intrinsics.checkNotNullParameter(frequencyPresenter2, "this$0");
            frequencyPresenter2.selectOption(0);
        } else {
            FrequencyPresenter frequencyPresenter3 = this.owner;
            Intrinsics.checkNotNullParameter(frequencyPresenter3, "this$0");
            frequencyPresenter3.selectOption(4);
        }
    }
}
