package app.dorneren.async;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.renretro.dorneren.page.function.habit.add.AddHabitActivity;

/**
 * Pages of the add-habit screen: one AddHabitFragment per category tab, taken from the activity's
 * tabHolders in tab order.
 */
public final class HabitTabAdapter extends FragmentStateAdapter {
    public final AddHabitActivity activity;

    public HabitTabAdapter(AddHabitActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return activity.tabHolders[position];
    }

    @Override
    public int getItemCount() {
        return activity.tabHolders.length;
    }
}
