/*
 * Supplies ViewPager2 pages from the activity's fragments array: the count is its length, and
 * position i returns fragments[i], read fresh on each call.
 */
package app.dorneren.async;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.renretro.dorneren.page.main.pets.tasks.TasksActivity;

public final class TasksPagerAdapter extends FragmentStateAdapter {
    public final TasksActivity activity;

    public TasksPagerAdapter(TasksActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public Fragment createFragment(int i) {
        return activity.fragments[i];
    }

    @Override
    public int getItemCount() {
        return activity.fragments.length;
    }
}
