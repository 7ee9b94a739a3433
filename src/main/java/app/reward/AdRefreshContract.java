package app.reward;

import android.view.ViewGroup;

/**
 * A view that hosts ads and reloads them on a cycle (AutoRefreshAdView).
 */
public interface AdRefreshContract {

    int getRefreshCounts();

    int getPosition();

    /**
     * Called before an ad is shown in this view, with the slot id and the report tag it was loaded
     * under, so later refreshes load the same slot.
     */
    void setAdIds(String sid, String sourceId);

    void setAdType(String adType);

    void cycleRefresh();

    /**
     * The group the next ad is added to; isReuse asks for the current child when there is one.
     */
    ViewGroup getAdContainer(boolean isReuse);
}
