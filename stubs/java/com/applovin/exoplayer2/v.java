/* Stand-in for AppLovin's bundled ExoPlayer Format (not served by any registry): the format of a
   media track. */
package com.applovin.exoplayer2;

public class v {
}
