/* Stand-in for AppLovin's bundled ExoPlayer FlacStreamMetadata (not served by any registry): maps
   a time to its sample number at the stream's sample rate. */
package com.applovin.exoplayer2.e;

public class p {
    public final int sampleRate;

    public p(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    /** The sample number at timeUs. */
    public long a(long timeUs) {
        return timeUs * sampleRate / 1000000L;
    }
}
