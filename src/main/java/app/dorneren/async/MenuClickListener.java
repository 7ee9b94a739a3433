/*
 * Click handler shared by the buttons of a frequency selector, with action choosing the effect.
 * Actions 0, 3, 4 and any other value select items 6, 0, 2 and 4. Action 2 calls
 * updateSelection(1, true), and action 1 lowers a count field.
 */
package app.dorneren.async;

import android.view.View;

public final class MenuClickListener implements View.OnClickListener {
    public final int action;
    public final FrequencySelector selector;

    public MenuClickListener(FrequencySelector selector, int action) {
        this.action = action;
        this.selector = selector;
    }

    @Override
    public final void onClick(View view) {
        // Any action outside 0 to 4, negative values included, falls to the default branch and
        // selects item 4.
        switch (action) {
            case 0:
                {
                    FrequencySelector selector = this.selector;
                    selector.selectItem(6);
                    return;
                }
            case 1:
                {
                    // Type 1 reads the first count field and any other type reads the second.
                    // Empty or non-integer text leaves the field as it is.
                    FrequencySelector selector = this.selector;
                    // Decrements the count field of the current type, never below 1
                    int parseInt;
                    try {
                        parseInt = Integer.parseInt((selector.viewModel.getFrequency().getType() == 1 ? selector.binding.firstCountInput : selector.binding.secondCountInput).getText().toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    if (selector.viewModel.getFrequency().getType() == 1) {
                        // A count of 5 becomes 4 and 1 stays 1; 0 or a negative count is written
                        // back unchanged, since only values above 1 are lowered.
                        int count = parseInt > 1 ? parseInt - 1 : parseInt;
                        selector.binding.firstCountInput.setText(String.valueOf(count));
                    } else {
                        // The second field follows the same rule as the first.
                        int count = parseInt > 1 ? parseInt - 1 : parseInt;
                        selector.binding.secondCountInput.setText(String.valueOf(count));
                    }
                    return;
                }
            case 2:
                {
                    FrequencySelector selector = this.selector;
                    selector.updateSelection(1, true);
                    return;
                }
            case 3:
                {
                    FrequencySelector selector = this.selector;
                    selector.selectItem(0);
                    return;
                }
            case 4:
                {
                    FrequencySelector selector = this.selector;
                    selector.selectItem(2);
                    return;
                }
            default:
                {
                    FrequencySelector selector = this.selector;
                    selector.selectItem(4);
                    return;
                }
        }
    }
}
