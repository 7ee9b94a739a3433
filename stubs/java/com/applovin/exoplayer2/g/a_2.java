/* Stand-in for AppLovin's bundled ExoPlayer Metadata (not served by any registry): the metadata
   entries read from a stream. */
package com.applovin.exoplayer2.g;

public class a_2 {
}
