/* Stand-in for AppLovin's bundled ExoPlayer AudioRendererEventListener (not served by any
   registry): told of an audio renderer's input format changes. */
package com.applovin.exoplayer2.b;

import com.applovin.exoplayer2.c.h;
import com.applovin.exoplayer2.v;

public interface g {

    void onAudioInputFormatChanged(v format, h evaluation);

    /** Hands renderer events to its listener. */
    final class a {
        public final g listener;

        public a(g listener) {
            this.listener = listener;
        }

        /** Tells the listener of a new input format. */
        public static void f(a dispatcher, v format, h evaluation) {
            dispatcher.listener.onAudioInputFormatChanged(format, evaluation);
        }
    }
}
