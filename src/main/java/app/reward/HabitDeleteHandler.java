/*
 * A one-argument callback bound to one Habit and one HeaderPresenter, invoked with a RemindItem.
 */
package app.reward;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

/**
 * Removes the given item from the habit's list and refreshes the presenter's adapter.
 */
public final class HabitDeleteHandler extends Lambda implements Function1 {
    public final Habit manager;
    public final HeaderPresenter holder;

    public HabitDeleteHandler(
        final Habit manager,
        final HeaderPresenter holder
    ) {

        super(1);
        this.manager = manager;
        this.holder = holder;
    }

    @Override
    public Object invoke(
        Object item
    ) {

        RemindItem it = (RemindItem) item;
        Intrinsics.checkNotNullParameter(it, "it");
        Habit originManager = this.manager;
        // Removes from a fresh copy and stores it with setReminds, rather than changing the list
        // getReminds returned. remove drops the first element equal to it. If no element matches,
        // the list is unchanged, but the adapter is still refreshed.
        List<RemindItem> newList = new ArrayList<>(originManager.getReminds());
        newList.remove(it);
        originManager.setReminds(newList);
        HeaderPresenter holder = this.holder;
        // The adapter gets its own ArrayList copy of the reminds, not the list held by the Habit.
        HeaderPresenter.getAdapter(holder).update(new ArrayList<>(manager.getReminds()));
        return Unit.INSTANCE;
    }
}
