package app.dorneren.async;

import android.os.Message;
import android.os.Handler;

import com.renretro.dorneren.pet.drawable.AnimationImageView;

import kotlin.jvm.functions.Function0;

/**
 * Advances an AnimationImageView's frames on the main looper: each message shows the current
 * frame and posts the next one after that frame's duration.
 */
public final class HandlerCallbacks implements Handler.Callback {
    public final AnimationImageView view;

    /** The kind of callback; 1 plays frames. */
    public final int kind;

    public HandlerCallbacks(AnimationImageView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(Message msg) {
        AnimationImageView view = this.view;
        BitmapFrames frames = view.frames;
        // state 1 is playing; any other state leaves the current frame standing.
        if (frames == null || view.state != 1 || frames.frameCount() == 0) {
            return true;
        }
        int index = view.index;
        if (index >= frames.frameCount()) {
            if (!frames.looping) {
                // The last frame stays on screen; the end callback runs once.
                view.state = 0;
                Function0 callback = frames.callback;
                frames.callback = null;
                if (callback != null) {
                    callback.invoke();
                }
                return true;
            }
            index = 0;
        }
        frames.started = true;
        view.setImageBitmap(frames.bitmaps.get(index));
        long delay = index < frames.durations.size() ? frames.durations.get(index) : 0L;
        view.index = index + 1;
        view.handler.sendEmptyMessageDelayed(0, delay);
        return true;
    }
}
