/*
 * Hosts an ad in a container that can reload itself on a timer and swap the old ad for the new one
 * with a sideways slide. Refresh timing and limits come from AdHooks.resolveSid for the current
 * sid, and they are reloaded whenever visibility changes or reset is called. Each timer tick has
 * an AdLoader fill this container. getAdContainer and createAdView hand out frames and put each
 * new frame at index 0. cycleRefresh then slides child 0 in and child 1 out, drops the old frame
 * and schedules the next tick. Pending ticks are cancelled when the view is hidden, loses window
 * focus or is detached.
 */
package com.base.compact.ad.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.renretro.beautify.collection.pets.R;

import app.reward.AdConfig2;
import app.reward.AdHooks;
import app.reward.AdLoader;
import app.reward.AdLogger;
import app.reward.AdPosition2;
import app.reward.AdRefreshContract;
import app.reward.ChannelFragment;
import app.reward.ListFragmentHost;
import app.reward.RefreshCountData;
import kotlin.jvm.internal.Intrinsics;

public class AutoRefreshAdView extends FrameLayout implements AdRefreshContract {

    /**
     * A refreshCycle of zero marks the refresh config as not yet loaded, which lets setInnerData
     * fetch it.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Starts true, so the first focus gain does not trigger a refresh; only a regain after a loss
     * does.
     */
    public boolean windowFocused = true;

    /**
     * During a swap these are child 0, the newest frame because createAdView inserts at index 0,
     * and child 1, the ad being replaced.
     */
    public ViewGroup currentView;
    public ViewGroup nextView;

    public int position;

    /**
     * Delay between reloads in seconds; sendRefreshMessage multiplies it by 1000.
     */
    public int refreshCycle;

    /**
     * Reloads still allowed; the handler decrements it, and nothing is scheduled once it reaches
     * 0.
     */
    public int refreshMaxTimes;

    /**
     * The budget as loaded from config, kept so getRefreshCounts can report reloads done as total
     * minus remaining.
     */
    public int refreshTotalTimes;

    public boolean refreshEnabled;

    public boolean adSwitch;

    public Animation slideInAnimation;
    public Animation slideOutAnimation;

    /**
     * Any non-zero value set through setNewState stops cycleRefresh before it schedules anything.
     */
    public int state;

    public String adType;

    //baidu cpu data
    public IBasicCPUData basicCpuData;
    public String sourceId;
    public String sid;

    public ListFragmentHost listFragment;

    /**
     * Bound to the looper of the thread that constructs the view. Each message does one reload.
     * The budget drops first, so the count copied into the CPU data already includes this reload
     * (total 3: first tick leaves 2 remaining and a count of 1). Then a new AdLoader fills this
     * view with reuseView off.
     */
    public Handler refreshHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            refreshMaxTimes--;
            if (basicCpuData != null && basicCpuData instanceof RefreshCountData) {
                ((RefreshCountData) basicCpuData).refreshCounts = getRefreshCounts();
            }
            Intrinsics.checkNotNullParameter("refresh times is :" + refreshMaxTimes + "--> postion:" + position, "msg");

            // reload an ad into this container
            AdLoader loader = AdLoader.create(getContext(), sid, sourceId);
            loader.reuseView = false;
            loader.adContainer = AutoRefreshAdView.this;
            loader.load();
            // Returning false lets the Handler's own handleMessage run too, which is the default
            // empty one here.
            return false;
        }
    });

    public VisibleChangeListener visibleChangeListener;

    /**
     * Counts as visible when the locally visible rectangle ends below the view's top edge and the
     * view has a non-zero height.
     */
    public boolean isVisibleOnScreen() {
        Rect rect = new Rect();
        getLocalVisibleRect(rect);
        AdLogger.info("AdLoadHelper+AutoRefreshAdView", "isVisible rect.bottom: " + rect.bottom + "getHeight():" + getHeight() + "," + sid);
        return rect.bottom > 0 && getHeight() > 0;
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        // Clearing the cycle makes setInnerData reload the config, which also restores the full
        // refresh budget.
        refreshCycle = DEFAULT_VALUE;
        setInnerData();
        if (visibility != View.VISIBLE) {
            // Hiding drops any pending reload; becoming visible again does not reschedule here.
            if (refreshHandler != null) {
                refreshHandler.removeCallbacks(null);
                refreshHandler.removeCallbacksAndMessages(null);
            }
        }
        super.onVisibilityChanged(changedView, visibility);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Views with no sid, or on the outer news-list native slot, ignore focus changes.
        if (TextUtils.isEmpty(sid) || sid.equals(AdHooks.describe(AdPosition2.NEWS_LIST_NATIVE_OUTER)))
            return;
        if (hasWindowFocus) {
            // Only a regain after a loss restarts the cycle; repeated true calls do nothing.
            if (!windowFocused) {
                AdLogger.info("AdLoadHelper+AutoRefreshAdView", "onWindowFocusChanged hasWindowFocus: " + hasWindowFocus);
                cycleRefresh();
            }
        } else {
            AdLogger.info("AdLoadHelper+AutoRefreshAdView", "onWindowFocusChanged hasWindowFocus : " + hasWindowFocus);
            if (refreshHandler != null) {
                refreshHandler.removeCallbacks(null);
                refreshHandler.removeCallbacksAndMessages(null);
            }
        }
        windowFocused = hasWindowFocus;
    }

    public AutoRefreshAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        // Both fields are still null here, so the animations are always built. Each moves
        // horizontally by one parent width over 1.5 s and holds its end position. The incoming ad
        // starts one width to the left and ends in place.
        if (slideInAnimation == null) {
            slideInAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_PARENT, -1.0f,
                    Animation.RELATIVE_TO_PARENT, 0.0f,
                    Animation.RELATIVE_TO_PARENT, 0,
                    Animation.RELATIVE_TO_PARENT, 0);
            slideInAnimation.setDuration(1500);
            slideInAnimation.setFillAfter(true);
        }
        if (slideOutAnimation == null) {
            // The outgoing ad moves from in place to one parent width to the right.
            slideOutAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_PARENT, 0.0f,
                    Animation.RELATIVE_TO_PARENT, 1.0f,
                    Animation.RELATIVE_TO_PARENT, 0,
                    Animation.RELATIVE_TO_PARENT, 0);
            slideOutAnimation.setDuration(1500);
            slideOutAnimation.setFillAfter(true);
        }
    }

    @Override
    public int getRefreshCounts() {
        // Example: a total of 5 with 3 remaining gives 2 reloads done.
        return refreshTotalTimes - refreshMaxTimes;
    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public void setAdIds(String sid, String sourceId) {
        this.sid = sid;
        this.sourceId = sourceId;
        // If refreshCycle is already non-zero, the new ids do not reload the config; that waits
        // for reset or a visibility change.
        setInnerData();
    }

    @Override
    public void setAdType(String adType) {
        this.adType = adType;
    }

    public void setNewsInfo(boolean isLogin) {

    }

    @Override
    public synchronized void cycleRefresh() {
        View childAt = getChildAt(0);
        if (childAt == null) {
            return;
        }
        if (visibleChangeListener != null) {
            visibleChangeListener.onVisibleChanged();
        }
        // The tag is set before the guards, so child 0 counts as shown even when no refresh
        // follows; createAdView reads AD_SHOW to decide whether to add a new frame.
        childAt.setTag(AdViewTag.AD_SHOW);
        if (TextUtils.isEmpty(sid)) {
            AdLogger.warn("AdLoadHelper+AutoRefreshAdView", "cycleRefresh mSID is null");
            return;
        }

        if (!refreshEnabled) {
            AdLogger.warn("AdLoadHelper+AutoRefreshAdView", "mADRefreshSw is false");
            return;
        }

        if (getNewState() != 0) {
            AdLogger.warn("AdLoadHelper+AutoRefreshAdView", "getNewState()  != 0");
            return;
        }

        if (!isShown()) {
            AdLogger.info("AdLoadHelper+AutoRefreshAdView", "refreshAndAnimator mAdRefreshCycle !isShown:" + isShown() + ",mSID:" + sid + ",position" + position);
            return;
        }

        // Two children mean a freshly loaded frame sits in front of the old one.
        if (getChildCount() >= 2) {
            currentView = (ViewGroup) getChildAt(0);
            nextView = (ViewGroup) getChildAt(1);
            AdLogger.warn("AdLoadHelper+AutoRefreshAdViewcycleRefresh()", "First getChildCount" + currentView.getChildCount() + ",Second getChildCount" + nextView.getChildCount());
            // If either frame is still empty there is nothing to swap, so empty frames are removed
            // and the next reload is scheduled without animation.
            if (currentView.getChildCount() == 0 || nextView.getChildCount() == 0) {
                if (currentView.getChildCount() == 0) {
                    if (getChildAt(0) != null)
                        removeViewAt(0);
                }
                if (nextView.getChildCount() == 0) {
                    if (getChildAt(1) != null)
                        removeViewAt(1);
                }
                sendRefreshMessage();
                return;
            }
            slideOutAnimation.reset();
            slideInAnimation.reset();
            if (currentView != null)
                currentView.startAnimation(slideInAnimation);
            if (nextView != null)
                nextView.startAnimation(slideOutAnimation);
            // When the slide-in ends, every child after index 0 (the old ad) is removed and the
            // next reload is scheduled, so the timer restarts only after the swap finishes.
            slideInAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    Intrinsics.checkNotNullParameter("refreshAndAnimator onAnimationEnd:" + sid, "msg");
                    while (getChildCount() > 1) {
                        removeViewAt(1);
                    }
                    sendRefreshMessage();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            // With a single child there is nothing to animate, so the timer simply restarts.
            sendRefreshMessage();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (slideOutAnimation != null) {
            slideOutAnimation.cancel();
        }
        if (slideInAnimation != null) {
            slideInAnimation.cancel();
        }
        if (refreshHandler != null) {
            refreshHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void addView(View child, int index) {
        AdLogger.info("AdLoadHelper+AutoRefreshAdView", "refreshAndAnimator addView:" + sid);
        while (getChildCount() >= 2) {
            removeViewAt(0);
        }
        super.addView(child, index);
    }

    @Override
    public ViewGroup getAdContainer(boolean isReuse) {
        if (!refreshEnabled && getChildCount() == 1) {
            if (getChildAt(0).getTag() instanceof AdViewTag) {
                return (ViewGroup) getChildAt(0);
            } else {
                return createAdView(isReuse);
            }
        } else {
            if (getChildCount() == 2 && getChildAt(0).getTag() instanceof AdViewTag) {
                return (ViewGroup) getChildAt(0);
            } else {
                return createAdView(isReuse);
            }
        }
    }

    public final ViewGroup createAdView(boolean isReuse) {
        // With reuse requested, a lone child is returned whatever its tag.
        if (isReuse && getChildCount() == 1) {
            return (ViewGroup) getChildAt(0);
        }
        // Without refresh, all children are cleared first, so the single-child branch below only
        // applies when refresh is on.
        if (!refreshEnabled) {
            removeAllViews();
        }
        // A lone child that is shown and has content stays as the outgoing ad, and a new frame
        // goes in front. An empty, loading or untagged child is reused instead. Any tag it has
        // must be an AdViewTag.
        if (getChildCount() == 1) {
            ViewGroup adView = (ViewGroup) getChildAt(0);
            if ((AdViewTag) adView.getTag() == AdViewTag.AD_SHOW && adView.getChildCount() != 0) {
                AdLogger.info("AdLoadHelper+AutoRefreshAdView", "generalAdView AdLoadStep:true");
            } else {
                AdLogger.info("AdLoadHelper+AutoRefreshAdView", "generalAdView AdLoadStep:false");
                return (ViewGroup) getChildAt(0);
            }
        }
        // New frames are tagged AD_LOAD and inserted at index 0, in front of any shown ad, which
        // is the order cycleRefresh animates.
        ViewGroup adView = new FrameLayout(getContext());
        adView.setBackgroundResource(R.drawable.bg_white3);
        adView.setTag(AdViewTag.AD_LOAD);
        addView(adView, 0);
        return adView;
    }

    public int getVisibilePercent() {
        Rect rect = new Rect();
        getLocalVisibleRect(rect);
        final int height = getHeight();
        // Integer percent of the height that is locally visible; 150 of 300 px gives 50. A zero
        // height is replaced by 1 to avoid dividing by zero.
        return rect.height() * 100 / (height == 0 ? 1 : height);
    }

    /**
     * Reloads the refresh config with a full budget and cancels any pending reload.
     */
    public void reset() {
        AdLogger.info("AdLoadHelper+AutoRefreshAdView", "reset: getChildCount:" + getChildCount() + "," + sid);
        refreshCycle = DEFAULT_VALUE;
        setInnerData();
        if (refreshHandler != null) {
            refreshHandler.removeCallbacks(null);
            refreshHandler.removeCallbacksAndMessages(null);
        }
    }

    public final void sendRefreshMessage() {
        AdLogger.info("AdLoadHelper+AutoRefreshAdView", "sendRefreshMassage:" + sid + "mAdRefreshMaxTimes:" + refreshMaxTimes);
        // Example: a cycle of 30 with 3 remaining posts a tick 30 s out; after three ticks the
        // count is 0 and scheduling stops.
        if (refreshMaxTimes > 0) {
            if (refreshHandler != null){
                refreshHandler.sendEmptyMessageDelayed(0, refreshCycle * 1000);
            }
        }
    }

    public String getAdType() {
        return adType;
    }

    /**
     * Caches child 0, or, when there is none, a FrameLayout that is never added to this view.
     */
    public ViewGroup getAdView() {
        if (currentView == null) {
            View childAt = getChildAt(0);
            if (childAt != null) {
                currentView = (ViewGroup) childAt;
            } else {
                currentView = new FrameLayout(getContext());
            }
        }
        return currentView;
    }

    public int getFirstItemPosition() {
        // The host must be a ChannelFragment; with no host this returns 0.
        if (listFragment != null) {
            ChannelFragment tabListFragment = (ChannelFragment) listFragment;
            return tabListFragment.layoutManager.findFirstVisibleItemPosition();
        }
        return 0;
    }

    public IBasicCPUData getIBasicCPUData() {
        return basicCpuData;
    }

    public int getLastItemPosition() {
        if (listFragment != null) {
            ChannelFragment tabListFragment = (ChannelFragment) listFragment;
            return tabListFragment.layoutManager.findLastVisibleItemPosition();
        }
        return 0;
    }

    public int getNewState() {
        return state;
    }

    /**
     * Picks the self-rendered layout by sid: the scene layout when either id is empty, dedicated
     * layouts for the recharge screen-saver slot and the three left-image news slots, and the
     * default otherwise.
     */
    public int getSelfRenderingLayout() {

        if (TextUtils.isEmpty(sid) || TextUtils.isEmpty(sourceId)) {
            return R.layout.ad_layout_scene_self;
        }
        if (AdHooks.describe(AdPosition2.RECHARGE_SCREEN_SAVER).equals(sid)) {
            return R.layout.ad_layout_recharge_self;
        }
        if (AdHooks.describe(AdPosition2.NEWS_LEFT_IMAGE_RIGHT_TEXT_MAIN).equals(sid) || AdHooks.describe(AdPosition2.NEWS_LEFT_IMAGE_RIGHT_TEXT_OUTER).equals(sid) || AdHooks.describe(AdPosition2.NEWS_LEFT_IMAGE_RIGHT_TEXT_OUTER_FIRST).equals(sid)) {
            return R.layout.ad_layout_left_image_right_text;
        }
        return R.layout.ad_layout_self;
    }

    public String getSid() {
        return sid;
    }

    public final void setInnerData() {
        // Loads config only when a sid exists and refreshCycle is 0. The resolved budget also
        // becomes refreshTotalTimes, so the done count starts at 0.
        if (TextUtils.isEmpty(sid) || refreshCycle != 0) {
            return;
        }
        final AdConfig2 listResolve = AdHooks.resolveSid(sid, sourceId);
        refreshCycle = listResolve.cycle;
        refreshMaxTimes = listResolve.maxTimes;
        refreshTotalTimes = refreshMaxTimes;
        refreshEnabled = listResolve.refreshEnabled;
        adSwitch = listResolve.enabled;
        AdLogger.warn("AdLoadHelper+AutoRefreshAdViewsetInnerData()", "mAdRefreshCycle:" + refreshCycle + "-->mAdRefreshMaxTimes:" + refreshMaxTimes + "-->mADRefreshSw:" + refreshEnabled + "-->mADSw:" + adSwitch);
    }

    /**
     * The argument is cast, so anything other than an IBasicCPUData or null throws
     * ClassCastException.
     */
    public void setIBasicCPUData(Object iBasicCPUData) {
        this.basicCpuData = (IBasicCPUData) iBasicCPUData;
    }

    public void setListFragment(ListFragmentHost listFragment) {
        this.listFragment = listFragment;
    }

    /**
     * Notified at the start of each cycleRefresh call that finds a child, before any of its
     * guards.
     */
    public interface VisibleChangeListener {

        void onVisibleChanged();
    }

    /**
     * AD_LOAD marks a frame created for an incoming ad; AD_SHOW marks one that cycleRefresh has
     * treated as on screen.
     */
    public enum AdViewTag {
        AD_LOAD,
        AD_SHOW,
    }

    public void setNewState(int new_State) {
        this.state = new_State;
    }

    public void setOnLineVisibleChangeListener(VisibleChangeListener visibleChangeListener) {
        this.visibleChangeListener = visibleChangeListener;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
