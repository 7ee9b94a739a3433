/* Stand-in for AppLovin's bundled ExoPlayer SubtitleOutputBuffer (not served by any registry). */
package com.applovin.exoplayer2.i;

public class k extends com.applovin.exoplayer2.c.i {
}
