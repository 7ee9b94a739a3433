/* Stand-in for AppLovin's bundled ExoPlayer MediaMetadata (not served by any registry): what is
   known of the media playing. */
package com.applovin.exoplayer2;

public class ac {
}
