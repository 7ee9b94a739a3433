/* Stand-in for AppLovin's bundled ExoPlayer VideoFrameReleaseHelper (not served by any registry):
   keeps the refresh rate of the display the video is on. */
package com.applovin.exoplayer2.m;

import android.view.Display;

public class m {
    public float refreshRate;

    /** Takes the new default display's refresh rate; none keeps the old one. */
    public static void a(m helper, Display display) {
        if (display != null) {
            helper.refreshRate = display.getRefreshRate();
        }
    }

    public static final class b {
        private b() {
        }

        /** Told when the default display changes. */
        public interface a {
            void onDefaultDisplayChanged(Display display);
        }
    }
}
