package app.reward;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Adds a reminder at the picked time to the habit, ringing on every week day (0 = Sunday to 6),
 * then refreshes the presenter's adapter.
 */
public final class RemindAlarmTask extends Lambda<Unit> implements Function2<Date, boolean[], Unit> {
    public final Habit bean;
    public final HeaderPresenter presenter;

    public RemindAlarmTask(Habit bean, HeaderPresenter presenter) {
        super(2);
        this.bean = bean;
        this.presenter = presenter;
    }

    @Override
    public Unit invoke(Date date, boolean[] flags) {
        // The time is stored as the number HHmm, e.g. 930 for 09:30.
        RemindItem item = new RemindItem(UUID.randomUUID().toString(), HeaderPresenter.toTimeNumber(presenter, date),
                new ArrayList<>(Arrays.asList(0, 1, 2, 3, 4, 5, 6)));
        List<RemindItem> reminds = new ArrayList<>(bean.getReminds());
        reminds.add(item);
        bean.setReminds(reminds);
        HeaderPresenter.getAdapter(presenter).update(new ArrayList<>(reminds));
        return Unit.INSTANCE;
    }
}
