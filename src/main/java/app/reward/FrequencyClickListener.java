package app.reward;

import android.view.View;

/**
 * Clicks on the habit edit screen's frequency part. Kind 0 closes the screen, 1 picks every-day
 * (week-day toggles), 4 the weekly count; 2, 3, 5 and 6 toggle Tuesday, Saturday, Wednesday and
 * Sunday.
 */
public final class FrequencyClickListener implements View.OnClickListener {
    public final FrequencyPresenter presenter;
    public final int kind;

    public FrequencyClickListener(FrequencyPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                presenter.getActivity().finish();
                return;
            case 1:
                presenter.showFrequency(0, false);
                return;
            case 2:
                presenter.toggleWeekDay(1);
                return;
            case 3:
                presenter.toggleWeekDay(5);
                return;
            case 4:
                presenter.showFrequency(1, false);
                return;
            case 5:
                presenter.toggleWeekDay(2);
                return;
            default:
                presenter.toggleWeekDay(6);
        }
    }
}
