/*
 * Lets an image cache manage a GIF drawable: it reports the GIF's memory footprint and tears down
 * its frame loader on recycle. recycle stops the drawable before freeing anything. It then returns
 * the first frame bitmap to the pool, clears every frame target held by the request manager, and
 * clears the decoder. Shared state lives in the drawable's frame loader, which this class mutates
 * directly.
 */
package app.reward;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public class GifDrawableResource extends BaseDrawableResource<GifImageDrawable> {
    public GifDrawableResource(GifImageDrawable h) {
        super(h);
    }

    @Override
    public void initialize() {
        // prepareToDraw lets the first frame's bitmap be readied for drawing before it is first
        // shown.
        drawable.getFirstFrame().prepareToDraw();
    }

    @NonNull
    @Override
    public Class<GifImageDrawable> getResourceClass() {
        return GifImageDrawable.class;
    }

    @Override
    public int getSize() {
        FrameLoader state = this.drawable.state.frameLoader;
        // Size is the decoder's byte size plus the first frame's size; for example, 40000 + 10000
        // = 50000 bytes.
        return state.decoder.getByteSize() + state.firstFrameSize;
    }

    @Override
    public void recycle() {
        this.drawable.stop();
        // The recycled flag is set on the drawable right after stopping, before any frame data is
        // released.
        drawable.recycled = true;

        // stop()后回收
        FrameLoader state = this.drawable.state.frameLoader;
        state.callbacks.clear();
        Bitmap firstFrame = state.firstFrame;
        if (firstFrame != null) {
            // The first frame goes back to the bitmap pool for reuse, and the field is nulled so
            // it cannot be pooled twice.
            state.bitmapPool.put(firstFrame);
            state.firstFrame = null;
        }
        state.running = false;
        FrameLoader.FrameTarget current = state.current;
        if (current != null) {
            // The current, next and pending targets are each cleared through the request manager,
            // so no frame load lands on them after recycling.
            state.requestManager.clear(current);
            state.current = null;
        }
        FrameLoader.FrameTarget next = state.next;
        if (next != null) {
            state.requestManager.clear(next);
            state.next = null;
        }
        FrameLoader.FrameTarget pendingTarget = state.pendingTarget;
        if (pendingTarget != null) {
            state.requestManager.clear(pendingTarget);
            state.pendingTarget = null;
        }
        state.decoder.clear();
        state.cleared = true;
    }
}
