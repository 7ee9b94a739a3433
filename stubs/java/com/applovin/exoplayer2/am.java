/* Stand-in for AppLovin's bundled ExoPlayer PlaybackParameters (not served by any registry): the
   playback speed and pitch. */
package com.applovin.exoplayer2;

public class am {
}
