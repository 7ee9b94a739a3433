package app.reward;

import android.view.View;

/**
 * Kind 0 raises the interval count (at most 7 days a week or 31 days a month), 1 picks the monthly
 * count, 2 toggles Thursday.
 */
public final class IntervalClickListener implements View.OnClickListener {
    public final FrequencyPresenter presenter;
    public final int kind;

    public IntervalClickListener(FrequencyPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                PunchCountType punch = presenter.bean.getPunchCountType();
                int max = punch.getType() == 1 ? 7 : 31;
                if (punch.getCount() < max) {
                    punch.setCount(punch.getCount() + 1);
                    presenter.showFrequency(punch.getType(), false);
                }
                return;
            case 1:
                presenter.showFrequency(2, false);
                return;
            default:
                presenter.toggleWeekDay(3);
        }
    }
}
