/*
 * Plays an animated image frame by frame. Each frame is fetched as a bitmap request, delivered
 * through the main-looper handler at its scheduled time and shown as the current frame, and then
 * the next load starts. loadNextFrame keeps at most one request outstanding, guarded by
 * loadPending. The request's target posts message 1 at the frame's target time, which runs
 * onFrameLoaded, and message 2 hands a finished frame back to the request manager to clear.
 */
package app.reward;

import app.dorneren.async.CacheStrategy;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FrameSequencer {
    public final List<FrameCallback> callbacks;
    public Bitmap currentFrame;
    public final BitmapPool bitmapPool;
    public FrameResource current;
    public boolean cleared;
    public final GlideRequests requestManager;
    public final FrameLoader frameLoader;
    public final Handler handler;
    public boolean loadPending;
    public FrameResource pending;
    public boolean started;
    public int byteSize;
    public int frameHeight;
    public int frameWidth;
    public FrameResource pendingFrame;
    public ResourceTransformation<Bitmap> transformation;
    public GlideRequest<Bitmap> requestBuilder;

    public FrameSequencer(com.bumptech.glide.Glide glide, FrameLoader frameLoader, int width, int height, ResourceTransformation<Bitmap> transformation, Bitmap firstFrame) {
        BitmapPool bitmapPool = glide.bitmapPool;
        GlideRequests glideRequests = com.bumptech.glide.Glide.with(glide.getContext());
        GlideRequest<Bitmap> bitmapRequest = com.bumptech.glide.Glide.with(glide.getContext()).asBitmap();
        // Frames skip the disk and memory caches and are sized to width by height, so each frame
        // is decoded fresh.
        GlideRequest<Bitmap> sizedRequest = bitmapRequest.apply(((LoadOptions) new LoadOptions().diskCacheStrategy(CacheStrategy.NONE).useAnimationPool(true).skipMemoryCache(true)).override(width, height));
        this.callbacks = new ArrayList<>();
        this.requestManager = glideRequests;
        Handler mainHandler = new Handler(Looper.getMainLooper(), new FrameHandlerCallback());
        this.bitmapPool = bitmapPool;
        this.handler = mainHandler;
        this.requestBuilder = sizedRequest;
        this.frameLoader = frameLoader;
        setFrameTransformation(transformation, firstFrame);
    }

    public final void loadNextFrame() {
        // Does nothing until started is true, or while a request is outstanding, which keeps a
        // single frame in flight.
        if (this.started && !this.loadPending) {
            FrameResource waitingFrame = this.pendingFrame;
            // A frame that arrived while stopped was parked in pendingFrame; it is delivered now
            // instead of a new one being loaded.
            if (waitingFrame != null) {
                this.pendingFrame = null;
                onFrameLoaded(waitingFrame);
                return;
            }
            this.loadPending = true;
            int delayTarget = this.frameLoader.getNextDelay();
            // The target time is absolute uptime: a 100 ms delay at uptime 5000 schedules the
            // frame for 5100.
            long targetTime = ((long) delayTarget) + SystemClock.uptimeMillis();
            this.frameLoader.advance();
            this.pending = new FrameResource(this.handler, this.frameLoader.getCurrentFrameIndex(), targetTime);
            // A random signature keeps every frame request distinct
            this.requestBuilder.apply((LoadOptions) new LoadOptions().signature(new UriWrapper(Math.random()))).load(frameLoader).into(pending);
        }
    }

    @VisibleForTesting
    public void onFrameLoaded(FrameResource resource) {
        this.loadPending = false;
        if (this.cleared) {
            // After clear, a late frame is released right away instead of being shown.
            this.handler.obtainMessage(2, resource).sendToTarget();
        } else if (!this.started) {
            this.pendingFrame = resource;
        } else {
            // A request that finished without a bitmap is not shown, but the chain still continues
            // with the next load.
            if (resource.resource != null) {
                Bitmap bitmap = this.currentFrame;
                if (bitmap != null) {
                    // The initial frame bitmap goes back to the pool once the first loaded frame
                    // replaces it.
                    this.bitmapPool.put(bitmap);
                    this.currentFrame = null;
                }
                FrameResource previous = this.current;
                this.current = resource;
                // Walking backward lets a callback remove itself during onRendered without
                // skipping the callbacks not yet called.
                for (int i = this.callbacks.size() - 1; i >= 0; i--) {
                    this.callbacks.get(i).onRendered();
                }
                if (previous != null) {
                    // The previous frame is released only after the callbacks have moved to the
                    // new one.
                    this.handler.obtainMessage(2, previous).sendToTarget();
                }
            }
            loadNextFrame();
        }
    }

    public void setFrameTransformation(ResourceTransformation<Bitmap> transformation, Bitmap firstFrame) {
        this.transformation = Objects.requireNonNull(transformation, "Argument must not be null");
        this.currentFrame = (Bitmap) Objects.requireNonNull(firstFrame, "Argument must not be null");
        this.requestBuilder = this.requestBuilder.apply(new LoadOptions().transform(transformation, true));
        // Byte size and dimensions are taken from the first frame; later frames are requested at
        // the constructor's width and height.
        this.byteSize = BitmapUtil.getBitmapByteSize(firstFrame);
        this.frameWidth = firstFrame.getWidth();
        this.frameHeight = firstFrame.getHeight();
    }

    @VisibleForTesting
    public static class FrameResource extends LoadTarget {
        public final Handler handler;
        public final int index;
        public Bitmap resource;
        public final long targetTime;

        public FrameResource(Handler handler, int index, long targetTime) {
            this.handler = handler;
            this.index = index;
            this.targetTime = targetTime;
        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {
            this.resource = null;
        }

        @Override
        public void onResourceReady(@NonNull Object obj, @Nullable LoadListener loadListener) {
            this.resource = (Bitmap) obj;
            // Delivery waits until targetTime on the handler, so the frame appears after its delay
            // even when decoding finished early.
            this.handler.sendMessageAtTime(this.handler.obtainMessage(1, this), this.targetTime);
        }
    }

    public interface FrameCallback {
        void onRendered();
    }

    public class FrameHandlerCallback implements Handler.Callback {
        public FrameHandlerCallback() {
        }

        public boolean handleMessage(Message msg) {
            // what 1 shows a loaded frame; what 2 clears a finished one through the request
            // manager.
            int i = msg.what;
            if (i == 1) {
                FrameSequencer.this.onFrameLoaded((FrameResource) msg.obj);
                return true;
            } else if (i == 2) {
                FrameSequencer.this.requestManager.clear((FrameResource) msg.obj);
                return false;
            } else {
                return false;
            }
        }
    }

}
