/* Stand-in for AppLovin's bundled ExoPlayer DrmSessionEventListener (not served by any registry):
   told when a window's DRM session manager fails. */
package com.applovin.exoplayer2.d;

public interface g {

    void onDrmSessionManagerError(int windowIndex, Exception error);

    /** A window's DRM session was acquired, in the given session state. */
    default void onDrmSessionAcquired(int windowIndex, int state) {
    }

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

        /** Tells listener that a session was acquired in state. */
        public static void b(a dispatcher, g listener, int state) {
            listener.onDrmSessionAcquired(dispatcher.windowIndex, state);
        }
    }
}
