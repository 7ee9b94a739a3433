/* Stand-in for AppLovin's bundled ExoPlayer AnalyticsCollector (not served by any registry): hands
   player events on to analytics listeners. */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.g.a_2;
import com.applovin.exoplayer2.h.m;

public class a {

    public static void d0(b.a eventTime, a_2 metadata, b listener) {
        listener.onMetadata(eventTime, metadata);
    }

    public static void h0(b.a eventTime, m mediaLoadData, b listener) {
        listener.onDownstreamFormatChanged(eventTime, mediaLoadData);
    }

    public static void k(b.a eventTime, am playbackParameters, b listener) {
        listener.onPlaybackParametersChanged(eventTime, playbackParameters);
    }

    public static void V(b.a eventTime, ac mediaMetadata, b listener) {
        listener.onMediaMetadataChanged(eventTime, mediaMetadata);
    }

    /** Tells listener which events the player went through in one round. */
    public static void M(a collector, an player, b listener, com.applovin.exoplayer2.l.m events) {
        listener.onEvents(player, events);
    }
}
