/* Stand-in for AppLovin's bundled ExoPlayer DecoderReuseEvaluation (not served by any registry):
   whether a decoder could be kept across a format change. */
package com.applovin.exoplayer2.c;

public class h {
}
