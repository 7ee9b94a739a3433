/* Stand-in for AppLovin's bundled ExoPlayer MediaSourceEventListener (not served by any
   registry): told when a window's downstream format changes. */
package com.applovin.exoplayer2.h;

public interface q {

    void onDownstreamFormatChanged(int windowIndex, m mediaLoadData);

    /** Hands the media source events of one window to its listeners. */
    final class a {
        public final int windowIndex;

        public a(int windowIndex) {
            this.windowIndex = windowIndex;
        }

        /** Tells listener of the new downstream format. */
        public static void c(a dispatcher, q listener, m mediaLoadData) {
            listener.onDownstreamFormatChanged(dispatcher.windowIndex, mediaLoadData);
        }
    }
}
