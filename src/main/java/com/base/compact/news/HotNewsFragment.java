/*
 * Shows a tabbed news feed whose optional headers are switched by flags that onCreate reads from
 * the arguments. onCreateView sets up a tinted status-bar spacer, a result header holding a native
 * ad card, and a lock-screen header with the date and a clock that ticks every second.
 * onViewCreated adds one tab per entry of newsChannels and links the tabs to a ViewPager. onResume
 * loads the header ad, onPause reports the time since resume, and onDestroyView reports and zeroes
 * the static show counters, releases ad positions and stops the clock. An inner receiver,
 * registered between start and stop, puts a red dot on the recommend tab after the first update
 * broadcast.
 */
package com.base.compact.news;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.tabs.TabLayout;
import com.renretro.beautify.collection.pets.R;

import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.reward.AdEventListener;
import app.reward.AdLoader;
import app.reward.AdPosition2;
import app.reward.AdStatsStore;
import app.reward.ChannelCategory;
import app.reward.ChannelPagerAdapter;
import app.reward.DensityUtils;
import app.reward.EventReporter;
import app.reward.HotNewsBinding;
import app.reward.HotNewsTabListener;

public class HotNewsFragment extends Fragment {
    public HotNewsBinding binding;
    /**
     * Both counters are static, so every instance adds to the same totals; onDestroyView reports
     * them and then sets them back to zero.
     */
    public static int showCount = 0;
    public static int totalShowCount = 0;
    /**
     * Array order sets tab and page indexes: tab i and page i both show newsChannels[i], which the
     * receiver relies on when it looks up a tab by channel index.
     */
    public static final ChannelCategory[] newsChannels = new ChannelCategory[]{
            ChannelCategory.CHANNEL_RECOMMEND,
            ChannelCategory.CHANNEL_SHORT_VIDEO,
            ChannelCategory.CHANNEL_HOTSPOT,
            ChannelCategory.CHANNEL_LOCAL,
            ChannelCategory.CHANNEL_BEAUTYGIRL,
            ChannelCategory.CHANNEL_LAUGH,
            ChannelCategory.CHANNEL_ENTERTAINMENT,
            ChannelCategory.CHANNEL_LIFE,
            ChannelCategory.CHANNEL_FINANCE,
            ChannelCategory.CHANNEL_CAR,
            ChannelCategory.CHANNEL_MILITARY,
            ChannelCategory.CHANNEL_TECHNOLOGY,
            ChannelCategory.CHANNEL_GAME
    };

    public ChannelPagerAdapter pagerAdapter;
    /**
     * Set only when reportLiveTime is true, and read in onPause to work out the visible time.
     */
    public long resumeTimeMillis;
    /**
     * Holds the most recently posted clock runnable, so that onDestroyView can cancel the pending
     * tick.
     */
    public Runnable refreshTask;
    public boolean needStatusBar = false;//是否需要填充顶部状态栏
    public boolean needAddAd = false;//是否需要补充广告
    public boolean isFromLock = false;//是否是锁屏页面调起的
    public boolean reportLiveTime = false;//是否需要上报存活时间
    /**
     * The empty defaults hold only when there are no arguments at all; otherwise onCreate
     * overwrites these with getString, which gives null for an absent key.
     */
    public String cleanText = "";
    public String cleanDesc = "";
    public String pageFrom = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        Context context = requireContext();
        binding = HotNewsBinding.inflate(inflater, container, false);
        binding.topHeaderResultContainer.setVisibility(View.GONE);
        binding.topHeaderLockContainer.setVisibility(View.GONE);

        if (needStatusBar) {
            binding.mainFragmentStatusView.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = binding.mainFragmentStatusView.getLayoutParams();
            Resources resources = context.getResources();
            // The status bar height comes from the platform's own dimen resource, so the spacer
            // matches the real bar on each device.
            int statusHeight = resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"));
            layoutParams.height = statusHeight;

            int baseColor = ContextCompat.getColor(context, R.color.color_FF4278F8);
            // 叠加一层半透明黑色，加深状态栏颜色
            float factor = 1 - Color.alpha(Color.argb(31, 0, 0, 0)) / 255.0f;
            binding.mainFragmentStatusView.setBackgroundColor(Color.argb(255,
                    (int) (Color.red(baseColor) * factor + 0.5),
                    (int) (Color.green(baseColor) * factor + 0.5),
                    (int) (Color.blue(baseColor) * factor + 0.5)));
        } else {
            binding.mainFragmentStatusView.setVisibility(View.GONE);
        }

        if (needAddAd) {
            binding.topHeaderResultContainer.setVisibility(View.VISIBLE);
            // The ad card takes 92% of the screen width, truncated to an integer: on a 1080 px
            // screen, 1080 * 0.92 = 993.6 gives 993.
            int showWidth = (int) (DensityUtils.INSTANCE.screenWidth(context) * 0.92f);

            View root = binding.getRoot();
            CardView cardView = root.findViewById(R.id.cardAdView);
            ViewGroup.LayoutParams layoutParams = cardView.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = showWidth;
            cardView.setLayoutParams(layoutParams);

            binding.completeTextDesc.setText(cleanDesc);
            // TextUtils.isEmpty also treats null as empty, so a missing clean text hides the
            // number view.
            if (TextUtils.isEmpty(cleanText)) {
                binding.completeTextNumber.setVisibility(View.GONE);
            } else {
                binding.completeTextNumber.setVisibility(View.VISIBLE);
                binding.completeTextNumber.setText(cleanText);
            }
        } else {
            binding.topHeaderResultContainer.setVisibility(View.GONE);
        }

        if (isFromLock) {
            long nowMillis = System.currentTimeMillis();
            // Records when the lock-screen page was shown; apply writes the preference in the
            // background.
            AdStatsStore.prefs.edit().putLong("l_s_l_s_t", nowMillis).apply();
            binding.topHeaderLockContainer.setVisibility(View.VISIBLE);
            // This runs after the status-bar block, so in lock mode the drawable replaces the
            // tinted color set there.
            binding.mainFragmentStatusView.setBackgroundResource(R.drawable.status_bar_background);
            long nowTime = System.currentTimeMillis();
            // Date and weekday are formatted once when the view is created; only the time is
            // refreshed afterwards.
            String nowTime_Date = DateUtils.formatDateTime(getContext(), nowTime, DateUtils.FORMAT_ABBREV_MONTH | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR);
            String nowTime_Week = DateUtils.formatDateTime(getContext(), nowTime, DateUtils.FORMAT_SHOW_WEEKDAY);
            binding.lockScreenMonthDay.setText(nowTime_Date);
            binding.lockScreenWeekDay.setText(nowTime_Week);

            updateClock();
        }

        return binding.getRoot();
    }

    public void updateClock() {
        Calendar time = Calendar.getInstance();
        // Locale.ENGLISH keeps ASCII digits; the result is a 24-hour "HH:mm", for example 09:05.
        String currentTime = String.format(Locale.ENGLISH, "%02d:%02d", time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE));
        binding.lockScreenCurrentTime.setText(currentTime);
        // Each tick creates a new runnable and stores it before posting, so refreshTask always
        // names the one still pending; the chain starts only in lock mode.
        refreshTask = new Runnable() {
            @Override public void run() {updateClock();}
        };
        binding.lockScreenCurrentTime.postDelayed(refreshTask, 1000);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, every flag keeps its field default (false or empty).
        Bundle args = this.getArguments();
        if (args != null) {
            needStatusBar = args.getBoolean("is_need_status_bar");
            isFromLock = args.getBoolean("is_from_lock");
            needAddAd = args.getBoolean("is_need_add_ad");
            cleanText = args.getString("result_show_clean_text");
            cleanDesc = args.getString("result_show_clean_desc");
            pageFrom = args.getString("page_from");
            reportLiveTime = args.getBoolean("report_live_time");
        }
        // The observer is tied to the fragment's lifecycle, not the view's, and requireContext
        // works here because the fragment is already attached.
        getLifecycle().addObserver(new NewsRefreshObserver(requireContext()));
    }

    @Override
    public void onDestroyView() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Both counts are sent as strings; the empty catch drops any JSONException.
            jsonObject.put("n_m_s_p", "" + showCount);
            jsonObject.put("n_m_s_t_p", "" + totalShowCount);
        } catch (JSONException e) {}
        EventReporter.report("n_m_s_p", jsonObject);
        showCount = 0;
        totalShowCount = 0;
        // Releases the header ad and then the list ad, choosing the outer or inner list position
        // by isFromLock; the static listener is checked for null each time.
        AdPosition2 newsPosition = AdPosition2.NEWS_NATIVE;
        AdEventListener newsListener = AdLoader.eventListener;
        if(newsListener != null){
            newsListener.release(newsPosition);
        }

        AdPosition2 listPosition = isFromLock ? AdPosition2.NEWS_LIST_NATIVE_OUTER : AdPosition2.NEWS_LIST_NATIVE_INNER;
        AdEventListener listListener = AdLoader.eventListener;
        if(listListener != null){
            listListener.release(listPosition);
        }

        // Cancels the pending clock tick so that updateClock does not run after the view is gone.
        binding.lockScreenCurrentTime.removeCallbacks(refreshTask);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // Hides the close label when leaving the lock-screen page.
        if (isFromLock && binding.txClose.getVisibility() == View.VISIBLE) {
            binding.txClose.setVisibility(View.GONE);
        }
        super.onPause();
        if(reportLiveTime) {
            try {
                // Integer division truncates to whole seconds, so 59,999 ms is reported as 59.
                long interval = (System.currentTimeMillis() - resumeTimeMillis) / 1000L;
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("dr_t", interval);
                EventReporter.report("mhn", jsonObject);
            } catch (JSONException ex) {}
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(reportLiveTime) {
            resumeTimeMillis = System.currentTimeMillis();
        }
        // A new loader is created on every resume and renders into the header container inside the
        // result card.
        if (needAddAd) {
            AdLoader adLoader = AdLoader.create(requireActivity(), AdPosition2.NEWS_NATIVE, pageFrom);
            adLoader.preloadOnly = false;
            adLoader.adContainer = binding.nativeAdHeaderResultPage;
            adLoader.load();
        }
    }

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Clears tabs left by an earlier view before rebuilding one tab per channel in array
        // order.
        binding.tabLayoutHotNewsFragment.removeAllTabs();
        for (int i = 0; i < newsChannels.length; i++) {
            ChannelCategory category = newsChannels[i];
            String channelName = category.title;
            TabLayout.Tab tab = binding.tabLayoutHotNewsFragment.newTab();
            tab.setCustomView(R.layout.layout_news_tab);
            TextView tvTitle = tab.getCustomView().findViewById(R.id.tv_tab_title);
            tvTitle.setText(channelName);
            // Tab 1 is marked selected as it is added, but the select call at the end of this
            // method moves the selection to tab 0.
            binding.tabLayoutHotNewsFragment.addTab(tab, i == 1);
        }
        binding.tabLayoutHotNewsFragment.scrollTo(0, 0);

        // Only the visible page is resumed; the offscreen limit of 1 keeps one neighbouring page
        // on each side created.
        pagerAdapter = new ChannelPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, newsChannels);
        pagerAdapter.isFromLock = isFromLock;
        pagerAdapter.pageFrom = pageFrom + "_news";
        binding.viewPagerHotNewsFragment.setAdapter(pagerAdapter);
        // This listener drives pager-to-tab sync; tab-to-pager handling is added through
        // HotNewsTabListener.
        binding.viewPagerHotNewsFragment.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayoutHotNewsFragment));
        binding.viewPagerHotNewsFragment.setOffscreenPageLimit(1);
        binding.tabLayoutHotNewsFragment.addOnTabSelectedListener(new HotNewsTabListener(this));
        binding.tabLayoutHotNewsFragment.getTabAt(0).select();

    }

    /**
     * Sets the tab title color and hides the tab's red dot if it is showing; a tab without a
     * custom view is left unchanged.
     */
    public static void setTabStyle(HotNewsFragment fragment, TabLayout.Tab tl, @ColorInt int color) {
        View customView = tl.getCustomView();
        if (customView != null) {
            TextView tv = customView.findViewById(R.id.tv_tab_title);
            if (tv != null) {
                tv.setTextColor(color);
            }
            View view = customView.findViewById(R.id.view_red_dot);
            if (view != null && view.getVisibility() == View.VISIBLE) {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Lives as long as the fragment and reads the outer binding, so it acts only while registered,
     * from ON_START to ON_STOP.
     */
    public class NewsRefreshObserver extends BroadcastReceiver implements LifecycleObserver {
        public final Context appContext;
        public final IntentFilter receiverFilter;
        public boolean hasReceived = false;

        public NewsRefreshObserver(@NonNull Context context) {
            this.receiverFilter = new IntentFilter("com.base.compact.news.internal.action.NEWS_RECOMMEND_UPDATED");
            this.appContext = context;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // hasReceived is never reset, so only the first broadcast this observer gets does
            // anything, even across later start/stop cycles.
            if (hasReceived) {
                return;
            }
            hasReceived = true;
            int i = 0;
            // Finds the index of CHANNEL_RECOMMEND in newsChannels (currently 0), which is also
            // its tab index because tabs are added in array order.
            for (ChannelCategory item : newsChannels) {
                if (item == ChannelCategory.CHANNEL_RECOMMEND) {
                    TabLayout.Tab tl = binding.tabLayoutHotNewsFragment.getTabAt(i);
                    if (tl != null) {
                        View customView = tl.getCustomView();
                        if (customView != null) {
                            View view = customView.findViewById(R.id.view_red_dot);
                            if (view != null && view.getVisibility() == View.GONE) {
                                view.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    break;
                }
                i++;
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        public void onStart() {
            LocalBroadcastManager.getInstance(appContext).registerReceiver(this, receiverFilter);
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        public void onStop() {
            LocalBroadcastManager.getInstance(appContext).unregisterReceiver(this);
        }
    }
}
