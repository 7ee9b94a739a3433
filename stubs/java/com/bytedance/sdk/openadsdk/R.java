/* Stand-in for the Pangle (ByteDance) ad SDK's R class (not served by any registry). The app uses
   its white and black colors, which map to the framework's; the app's resources define no ids
   named line or title_bar yet, so those are 0. */
package com.bytedance.sdk.openadsdk;

public final class R {

    private R() {
    }

    public static final class color {
        public static final int black = android.R.color.black;
        public static final int white = android.R.color.white;
    }

    public static final class id {
        public static final int line = 0;
        public static final int title_bar = 0;
    }
}
