package app.dorneren.async;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The decoded frames of one pet animation with how long each frame shows (ms). Sequences taken
 * off the screen go back to the pool, whose bitmaps are recycled when the next load reuses them.
 */
public final class BitmapFrames {

    /**
     * Sequences free for reuse, oldest first. Loaders take and reset them under the pool's lock.
     */
    public static final Pool pool = new Pool();

    public final List<Bitmap> bitmaps = new ArrayList<>();

    public final List<Integer> durations = new ArrayList<>();

    /** Sum of the frame durations. */
    public long totalDuration;

    /** True once the view has started playing the sequence. */
    public boolean started;

    /** Played again from the first frame after the last one. */
    public boolean looping;

    /** Set on the frames of the wall-absorb pose. */
    public boolean isAbsorb;

    /** Run once when a sequence that does not loop has shown its last frame. */
    public Function0<Unit> callback;

    public int frameCount() {
        return bitmaps.size();
    }

    public static final class Pool extends ArrayList<WeakReference<BitmapFrames>> {
        /** Hands a sequence back once no view shows it any more. */
        public synchronized void release(BitmapFrames frames) {
            if (frames != null) {
                add(new WeakReference<>(frames));
            }
        }
    }
}
