package app.reward

import android.view.View

/**
 * Popups that hold an auto-refreshing ad.
 */
object AdPopups {
    /**
     * A popup with one ad; [adView] stays hidden until the ad shows content.
     */
    class SingleAdPopup(val adView: View)
}
