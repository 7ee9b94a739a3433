/* Stand-in for AppLovin's bundled ExoPlayer AnalyticsListener (not served by any registry): told of
   player events, each with the moment it happened. */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.g.a_2;
import com.applovin.exoplayer2.h.m;

public interface b {

    void onMetadata(a eventTime, a_2 metadata);

    void onDownstreamFormatChanged(a eventTime, m mediaLoadData);

    void onPlaybackParametersChanged(a eventTime, am playbackParameters);

    void onMediaMetadataChanged(a eventTime, ac mediaMetadata);

    void onEvents(an player, com.applovin.exoplayer2.l.m events);

    /** The moment of an event, in elapsed real time. */
    final class a {
        public final long realtimeMs;

        public a(long realtimeMs) {
            this.realtimeMs = realtimeMs;
        }
    }
}
