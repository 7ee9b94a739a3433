/*
 * Inflates or wraps the hot-news layout and holds its twelve required views, among them the
 * channel tabs, the pager they drive, a native ad view and the header containers for the lock and
 * result pages. Both inflate overloads end in bind, which looks each id up in order and either
 * builds the binding or throws naming the first id it could not find. Every field is set once in
 * the private constructor and never changes afterwards.
 */
package app.reward;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.base.compact.ad.view.AutoRefreshAdView;
import com.google.android.material.tabs.TabLayout;

import com.renretro.beautify.collection.pets.R;

/**
 * Binding for the hot_news layout.
 */
public final class HotNewsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView completeTextDesc;

    @NonNull
    public final TextView completeTextNumber;

    @NonNull
    public final TextView lockScreenCurrentTime;

    @NonNull
    public final TextView lockScreenMonthDay;

    @NonNull
    public final TextView lockScreenWeekDay;

    @NonNull
    public final View mainFragmentStatusView;

    /**
     * bind only looks this ad view up and checks that it exists; nothing is called on it here.
     */
    @NonNull
    public final AutoRefreshAdView nativeAdHeaderResultPage;

    /**
     * Paired with viewPagerHotNewsFragment by HotNewsTabListener, which turns the pager to the
     * selected tab's position.
     */
    @NonNull
    public final TabLayout tabLayoutHotNewsFragment;

    @NonNull
    public final LinearLayout topHeaderLockContainer;

    @NonNull
    public final LinearLayout topHeaderResultContainer;

    @NonNull
    public final TextView txClose;

    @NonNull
    public final ViewPager viewPagerHotNewsFragment;

    /**
     * Private, so bind is the only place instances come from, and it passes only views it has
     * already checked for null.
     */
    private HotNewsBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView completeTextDesc,
            @NonNull TextView completeTextNumber,
            @NonNull TextView lockScreenCurrentTime,
            @NonNull TextView lockScreenMonthDay,
            @NonNull TextView lockScreenWeekDay,
            @NonNull View mainFragmentStatusView,
            @NonNull AutoRefreshAdView nativeAdHeaderResultPage,
            @NonNull TabLayout tabLayoutHotNewsFragment,
            @NonNull LinearLayout topHeaderLockContainer,
            @NonNull LinearLayout topHeaderResultContainer,
            @NonNull TextView txClose,
            @NonNull ViewPager viewPagerHotNewsFragment) {
        this.rootView = rootView;
        this.completeTextDesc = completeTextDesc;
        this.completeTextNumber = completeTextNumber;
        this.lockScreenCurrentTime = lockScreenCurrentTime;
        this.lockScreenMonthDay = lockScreenMonthDay;
        this.lockScreenWeekDay = lockScreenWeekDay;
        this.mainFragmentStatusView = mainFragmentStatusView;
        this.nativeAdHeaderResultPage = nativeAdHeaderResultPage;
        this.tabLayoutHotNewsFragment = tabLayoutHotNewsFragment;
        this.topHeaderLockContainer = topHeaderLockContainer;
        this.topHeaderResultContainer = topHeaderResultContainer;
        this.txClose = txClose;
        this.viewPagerHotNewsFragment = viewPagerHotNewsFragment;
    }

    /**
     * Returns the LinearLayout that bind cast from its argument.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HotNewsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is not attached and gets no layout params from a parent; the
        // caller must add it to a view tree itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HotNewsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params to the inflater; attaching is done
        // by addView below, so attachToParent true with a null parent throws a
        // NullPointerException there.
        View root = inflater.inflate(R.layout.hot_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails with NullPointerException naming the first missing id, or with ClassCastException if
     * the root is not a LinearLayout; each found view is also cast to its variable's type at
     * assignment, so an id that belongs to a view of another class fails at that line.
     */
    @NonNull
    public static HotNewsBinding bind(@NonNull View rootView) {
        // Each id is set before its lookup, so a failed lookup reports that view.
        int id;
        // Any break skips the rest of the block and the return, landing on the throw below with id
        // still holding the id that failed.
        missingId: {
            id = R.id.complete_text_desc;
            TextView completeTextDesc = ViewBindings.findChildViewById(rootView, id);
            if (completeTextDesc == null) {
                break missingId;
            }

            id = R.id.complete_text_number;
            TextView completeTextNumber = ViewBindings.findChildViewById(rootView, id);
            if (completeTextNumber == null) {
                break missingId;
            }

            id = R.id.lock_screen_current_time;
            TextView lockScreenCurrentTime = ViewBindings.findChildViewById(rootView, id);
            if (lockScreenCurrentTime == null) {
                break missingId;
            }

            id = R.id.lock_screen_month_day;
            TextView lockScreenMonthDay = ViewBindings.findChildViewById(rootView, id);
            if (lockScreenMonthDay == null) {
                break missingId;
            }

            id = R.id.lock_screen_week_day;
            TextView lockScreenWeekDay = ViewBindings.findChildViewById(rootView, id);
            if (lockScreenWeekDay == null) {
                break missingId;
            }

            id = R.id.main_fragment_status_view;
            View mainFragmentStatusView = ViewBindings.findChildViewById(rootView, id);
            if (mainFragmentStatusView == null) {
                break missingId;
            }

            id = R.id.native_ad_header_result_page;
            AutoRefreshAdView nativeAdHeaderResultPage = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdHeaderResultPage == null) {
                break missingId;
            }

            id = R.id.tab_layout_hot_news_fragment;
            TabLayout tabLayoutHotNewsFragment = ViewBindings.findChildViewById(rootView, id);
            if (tabLayoutHotNewsFragment == null) {
                break missingId;
            }

            id = R.id.top_header_lock_container;
            LinearLayout topHeaderLockContainer = ViewBindings.findChildViewById(rootView, id);
            if (topHeaderLockContainer == null) {
                break missingId;
            }

            id = R.id.top_header_result_container;
            LinearLayout topHeaderResultContainer = ViewBindings.findChildViewById(rootView, id);
            if (topHeaderResultContainer == null) {
                break missingId;
            }

            id = R.id.tx_close;
            TextView txClose = ViewBindings.findChildViewById(rootView, id);
            if (txClose == null) {
                break missingId;
            }

            id = R.id.view_pager_hot_news_fragment;
            ViewPager viewPagerHotNewsFragment = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerHotNewsFragment == null) {
                break missingId;
            }

            // Reached only after all twelve lookups found a view; the first five arguments are all
            // TextViews and would compile if swapped, so this order must follow the constructor's.
            return new HotNewsBinding((LinearLayout) rootView,
                    completeTextDesc, completeTextNumber, lockScreenCurrentTime,
                    lockScreenMonthDay, lockScreenWeekDay, mainFragmentStatusView,
                    nativeAdHeaderResultPage, tabLayoutHotNewsFragment, topHeaderLockContainer,
                    topHeaderResultContainer, txClose, viewPagerHotNewsFragment);
        }
        // getResourceName turns the numeric id back into its package:type/entry name for the
        // message; this runs only after a failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
