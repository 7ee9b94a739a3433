/*
 * Click handler for one frequency option, whose action is chosen by kind and applied through the
 * presenter.
 */
package app.reward;

import android.view.View;

/**
 * Kind 0 lowers the interval count (not below 1), 1 toggles Monday, 2 toggles Friday.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final FrequencyPresenter presenter;
    public final int kind;

    public OptionClickListener(FrequencyPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                PunchCountType punch = presenter.bean.getPunchCountType();
                // A count of 1 is left as it is and nothing is redrawn. A count of 3, for example,
                // becomes 2 and showFrequency redraws the same type.
                if (punch.getCount() > 1) {
                    punch.setCount(punch.getCount() - 1);
                    presenter.showFrequency(punch.getType(), false);
                }
                return;
            case 1:
                presenter.toggleWeekDay(0);
                return;
            default:
                presenter.toggleWeekDay(4);
        }
    }
}
