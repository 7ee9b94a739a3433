/* Stand-in for AppLovin's bundled ExoPlayer VideoRendererEventListener (not served by any
   registry): told of a video renderer's input format changes. */
package com.applovin.exoplayer2.m;

import com.applovin.exoplayer2.c.h;
import com.applovin.exoplayer2.v;

public interface n {

    void onVideoInputFormatChanged(v format, h evaluation);

    /** Hands renderer events to its listener. */
    final class a {
        public final n listener;

        public a(n listener) {
            this.listener = listener;
        }

        /** Tells the listener of a new input format. */
        public static void c(a dispatcher, v format, h evaluation) {
            dispatcher.listener.onVideoInputFormatChanged(format, evaluation);
        }
    }
}
