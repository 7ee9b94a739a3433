/*
 * Keeps the hot-news tabs and pager in step: a selected tab is restyled in opaque blue through
 * HotNewsFragment.setTabStyle and the pager jumps to the same index.
 */
package app.reward;

import android.graphics.Color;

import com.base.compact.news.HotNewsFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * Shows the chosen channel's page and marks its tab; the other tabs go back to grey.
 */
public final class HotNewsTabListener implements TabLayout.OnTabSelectedListener {
    public final HotNewsFragment fragment;

    public HotNewsTabListener(HotNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        HotNewsFragment.setTabStyle(fragment, tab, Color.parseColor("#FF4278F8"));
        // The tab position is used as the page index, so tabs and pages must be in the same order;
        // false switches without the scroll animation.
        fragment.binding.viewPagerHotNewsFragment.setCurrentItem(tab.getPosition(), false);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        HotNewsFragment.setTabStyle(fragment, tab, Color.parseColor("#FF666666"));
    }

    /**
     * Reselecting the current tab changes nothing.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
