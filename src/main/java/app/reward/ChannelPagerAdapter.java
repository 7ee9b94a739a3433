/*
 * Supplies one pager page per channel category from a fixed array. Each channel except the
 * short-video one gets a ChannelFragment configured through an argument bundle.
 */
package app.reward;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.Arrays;
import java.util.List;

public class ChannelPagerAdapter extends FragmentStatePagerAdapter {

    public final List<ChannelCategory> channels;
    /**
     * isFromLock and pageFrom are read only when a page is built, so a change reaches only pages
     * created afterwards.
     */
    public boolean isFromLock = false;

    public String pageFrom = "";

    public ChannelPagerAdapter(@NonNull FragmentManager fm, int behavior, ChannelCategory[] channelsArray) {
        super(fm, behavior);
        // Arrays.asList gives a fixed-size list backed by the passed array.
        channels = Arrays.asList(channelsArray);
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        ChannelCategory channel = channels.get(position);
        // Returns an empty placeholder fragment for the short-video channel, since
        // FragmentStatePagerAdapter cannot add a null fragment.
        if (channel == ChannelCategory.CHANNEL_SHORT_VIDEO) {
            return new Fragment();
        } else {
            // Only the first page is told to cache: position 0 gives true and position 2 gives
            // false.
            boolean isNeedCache = (position == 0);
            Fragment fragment = new ChannelFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_from_lock", isFromLock);
            bundle.putSerializable("channel", channel);
            bundle.putBoolean("is_need_cache", isNeedCache);
            bundle.putInt("position", position);
            bundle.putString("page_from", pageFrom);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

}
