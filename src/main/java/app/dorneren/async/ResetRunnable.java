/*
 * Runnable that returns a FrameDecoder's playback state to its start: play count zero, frame index
 * minus one and finished cleared.
 */
package app.dorneren.async;

import app.reward.FrameDecoder;

public class ResetRunnable implements Runnable {

    public final FrameDecoder target;
    public ResetRunnable(FrameDecoder gifFrameLoader) {
        target = gifFrameLoader;
    }

    @Override
    public void run() {
        this.target.playCount = 0;
        this.target.frameIndex = -1;
        this.target.finished = false;
    }
}
