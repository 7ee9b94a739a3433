/* Stand-in for AppLovin's bundled ExoPlayer DecoderOutputBuffer (not served by any registry): a
   buffer handed back to its owner when released. */
package com.applovin.exoplayer2.c;

public abstract class i {

    /** Takes released output buffers back. */
    public interface a {
        void releaseOutputBuffer(i buffer);
    }
}
