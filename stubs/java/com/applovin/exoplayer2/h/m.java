/* Stand-in for AppLovin's bundled ExoPlayer MediaLoadData (not served by any registry): what a
   media load brings, by data and track type. */
package com.applovin.exoplayer2.h;

public class m {
    public final int dataType;
    public final int trackType;

    public m(int dataType, int trackType) {
        this.dataType = dataType;
        this.trackType = trackType;
    }
}
