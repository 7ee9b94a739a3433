/* Stand-in for AppLovin's bundled ExoPlayer Player (not served by any registry): a media player. */
package com.applovin.exoplayer2;

public interface an {
}
