package app.reward;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Calendar;
import kotlin.Unit;

/**
 * Opens the time picker at the given reminder's time and writes the picked time back into it, then
 * refreshes the presenter's adapter.
 */
public final class RemindChangeHandler extends Lambda implements Function1 {
    public final HeaderPresenter holder;
    public final Habit manager;

    public RemindChangeHandler(final HeaderPresenter holder, final Habit manager) {
        super(1);
        this.holder = holder;
        this.manager = manager;
    }

    @Override
    public Object invoke(Object item) {
        RemindItem it = (RemindItem) item;
        Intrinsics.checkNotNullParameter(it, "it");
        // The time is stored as the number HHmm, e.g. 930 for 09:30.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, it.getTime() / 100);
        calendar.set(Calendar.MINUTE, it.getTime() % 100);
        holder.showTimePicker((date, flags) -> {
            it.setTime(HeaderPresenter.toTimeNumber(holder, date));
            HeaderPresenter.getAdapter(holder).update(new ArrayList<>(manager.getReminds()));
            return Unit.INSTANCE;
        }, calendar);
        return Unit.INSTANCE;
    }
}
