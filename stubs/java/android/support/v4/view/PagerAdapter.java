/* Stand-in for the support library's PagerAdapter (see ViewPager): the AndroidX one. */
package android.support.v4.view;

public abstract class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {
}
