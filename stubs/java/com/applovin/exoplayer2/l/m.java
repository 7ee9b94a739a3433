/* Stand-in for AppLovin's bundled ExoPlayer FlagSet (not served by any registry): the set of
   events a player went through in one round. */
package com.applovin.exoplayer2.l;

public class m {
}
