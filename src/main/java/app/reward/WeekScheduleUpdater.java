/*
 * Kotlin two-argument callback that turns a chosen time and a per-day selection array into a
 * reminder's time and list of days, then refreshes the presenter's reminder adapter with the
 * habit's reminders. The loop body does more than collect days: on every pass it also assigns a
 * missing id, sets the time, stores the same growing list and refreshes the adapter, so these run
 * once per array entry.
 */
package app.reward;

import kotlin.collections.CollectionsKt;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WeekScheduleUpdater extends Lambda implements Function2 {

    public final RemindItem petData;

    public final HeaderPresenter presenter;

    public final Habit habit;

    public WeekScheduleUpdater(RemindItem petData, HeaderPresenter headerPresenter, Habit habit) {
        super(2);
        this.petData = petData;
        this.presenter = headerPresenter;
        this.habit = habit;
    }

    @Override
    public Object invoke(Object dateArg, Object weeksArg) {
        Date date = (Date) dateArg;
        boolean[] weeks = (boolean[]) weeksArg;
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(weeks, "weeks");
        ArrayList<Integer> arrayList = new ArrayList<>();
        int length = weeks.length;
        int position = 0;
        int day = 0;
        while (position < length) {
            boolean selected = weeks[position];
            position++;
            int nextDay = day + 1;
            // Position p maps to day p + 1; example: selections at positions 0, 2 and 6 give days
            // [1, 3, 0], and any position past 6 would also give 0.
            if (selected) {
                // the last day of the week is stored as 0
                if (day < 6) {
                    arrayList.add(Integer.valueOf(nextDay));
                } else {
                    arrayList.add(0);
                }
            }
            // A reminder without an id gets a random UUID once; later passes see it set and keep
            // it.
            if (TextUtils.isEmpty(this.petData.getRemindId())) {
                String uuid = UUID.randomUUID().toString();
                Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
                this.petData.setRemindId(uuid);
            }
            RemindItem petData = this.petData;
            HeaderPresenter headerPresenter = this.presenter;
            // The time stored is HeaderPresenter.toTimeNumber of the chosen date, the same on
            // every pass.
            petData.setTime(HeaderPresenter.toTimeNumber(headerPresenter, date));
            this.petData.setDays(arrayList);
            ((RemindDateAdapter) this.presenter.adapterLazy$delegate.getValue()).update(CollectionsKt.toMutableList((java.util.Collection<RemindItem>) this.habit.getReminds()));
            day = nextDay;
        }
        return Unit.INSTANCE;
    }
}
