/* Stand-in for AppLovin's bundled ExoPlayer DrmSessionEventListener (not served by any registry):
   told when a window's DRM session manager fails. */
package com.applovin.exoplayer2.d;

public interface g {

    void onDrmSessionManagerError(int windowIndex, Exception error);

    /** Hands the DRM events of one window to its listeners. */
    final class a {
        public final int windowIndex;

        public a(int windowIndex) {
            this.windowIndex = windowIndex;
        }

        /** Tells listener of the error. */
        public static void a(a dispatcher, g listener, Exception error) {
            listener.onDrmSessionManagerError(dispatcher.windowIndex, error);
        }
    }
}
