/*
 * ViewPager2 adapter that takes both its page count and each page's Fragment from the activity's
 * getFragments array, so pages follow that array's order.
 */
package app.reward;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.renretro.dorneren.MainActivity;

public final class MainPagerAdapter extends FragmentStateAdapter {
    public final MainActivity activity;

    public MainPagerAdapter(MainActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return this.activity.getFragments().length;
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the instance already in the array rather than creating one; a position past the
        // array's end throws ArrayIndexOutOfBoundsException.
        return this.activity.getFragments()[position];
    }
}
