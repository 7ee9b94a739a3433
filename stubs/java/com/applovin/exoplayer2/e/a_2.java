/* Stand-in for AppLovin's bundled ExoPlayer BinarySearchSeeker (not served by any registry): only
   the timestamp converter that app-merged callbacks implement. */
package com.applovin.exoplayer2.e;

public final class a_2 {

    private a_2() {
    }

    /** Converts a seek time to the target value the binary search runs on. */
    public interface d {
        long timeUsToTargetTime(long timeUs);
    }
}
