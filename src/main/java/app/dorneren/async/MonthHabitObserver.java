/*
 * Reacts to each new month habit list. The list goes into the adapter, the empty icon and the list
 * swap visibility, and the header shows the view model's month date.
 */
package app.dorneren.async;

import android.view.View;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observer of monthHabits (kind 0): hands the list to the adapter, shows the empty icon for an
 * empty list and writes the shown month as "yyyy/MM".
 */
public final class MonthHabitObserver implements Observer<Object> {
    public final Object target;
    public final Object owner;
    public final int kind;

    public MonthHabitObserver(Object target, Object owner, int kind) {
        this.target = target;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        // target must be the MonthHabitAdapter and owner its MonthHabitFragment, or a
        // ClassCastException is thrown. A null list fails the check just below.
        MonthHabitAdapter adapter = (MonthHabitAdapter) this.target;
        MonthHabitFragment fragment = (MonthHabitFragment) this.owner;
        List<?> list = (List<?>) value;
        Intrinsics.checkNotNullExpressionValue(list, "it");
        adapter.items = list;
        FragmentMonthHabitBinding binding = fragment.getBinding();
        if (list.isEmpty()) {
            binding.noContentIcon.setVisibility(View.VISIBLE);
            binding.habitList.setVisibility(View.GONE);
        } else {
            binding.noContentIcon.setVisibility(View.GONE);
            binding.habitList.setVisibility(View.VISIBLE);
        }
        // Setting the adapter again after items were swapped makes the RecyclerView drop its old
        // rows and bind the new list.
        binding.habitList.setAdapter(adapter);
        // Months below 10 get a leading zero: month 3 gives "03", and month 12 stays "12".
        int month = fragment.getViewModel().getMonthDate().getMonth();
        binding.midMonth.setText(fragment.getViewModel().getMonthDate().getYear() + "/" + (month < 10 ? "0" + month : String.valueOf(month)));
    }
}
