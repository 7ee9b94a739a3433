/* Stand-in for AppLovin's bundled ExoPlayer subtitle decoder base (not served by any registry):
   counts the output buffers handed back to it. */
package com.applovin.exoplayer2.i;

public class d_2 {
    public int releasedBuffers;

    /** Takes buffer back from a released subtitle output. */
    public void a(k buffer) {
        releasedBuffers++;
    }
}
