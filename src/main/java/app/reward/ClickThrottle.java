/*
 * Global debounce: isFastClick returns true for a call 1 to 499 ms after the last accepted click,
 * and it records the time only when a click is accepted.
 */
package app.reward;

import android.view.View;

public final class ClickThrottle {
    public static long lastClickTime;

    public static final boolean isFastClick(View view) {
        long time = System.currentTimeMillis();
        long diff = time - lastClickTime;
        boolean res;
        // E.g. with the last click accepted at 1000, a call at 1300 (diff 300) is rejected and
        // keeps 1000, while one at 1500 is accepted; a diff of 0 or less also counts as accepted.
        if (1L <= diff ? diff < 500L : false) {
            res = true;
        } else {
            lastClickTime = time;
            res = false;
        }

        return res;
    }
}
