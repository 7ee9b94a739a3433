/* Stand-in for AppLovin's bundled ExoPlayer SimpleSubtitleDecoder (not served by any registry):
   counts the output buffers handed back to it. */
package com.applovin.exoplayer2.i;

public class c_2 {
    public int releasedBuffers;

    /** Takes buffer back from a released subtitle output. */
    public static void a(c_2 decoder, k buffer) {
        decoder.releasedBuffers++;
    }
}
