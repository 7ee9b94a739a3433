/*
 * Plays a pet animation frame by frame from a BitmapFrames set. The frames are driven by a
 * main-thread handler whose callback receives this view. startAnimation resets index and state,
 * cancels pending messages and shows the first bitmap. It then returns the previous frame set to
 * the shared pool, keeps the new one and posts message 0 to begin the sequence.
 */
package com.renretro.dorneren.pet.drawable;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.dorneren.async.BitmapFrames;
import app.dorneren.async.HandlerCallbacks;
import kotlin.jvm.internal.Intrinsics;
import app.reward.PetAction;

/**
 * Pet动画显示控件
 *
 */
public final class AnimationImageView extends AppCompatImageView {

    public AnimationImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNull(context);
    }

    /**
     * Position in frames.bitmaps of the frame on screen; startAnimation resets it to 0.
     */
    public int index;

    public static final int START_INDEX = 0;

    public String tagName = "default";

    public int state = 1;

    public BitmapFrames frames;

    public final void startAnimation(BitmapFrames frames, PetAction action) {
        Intrinsics.checkNotNullParameter(Intrinsics.stringPlus("MonitorBimapDrawable start " + " start: ========= action: ", action.name()), "msg");

        // An empty frame set is ignored: the current animation keeps running, and the new frames
        // are neither kept nor released.
        if (frames.frameCount() > 0) {
            // 先进行初始化的工作
            index = 0;
            state = 1;
            // Clears messages left from the previous animation so that they do not advance the new
            // sequence.
            handler.removeCallbacksAndMessages(null);
            // 设置第一帧
            setImageBitmap(frames.bitmaps.get(index));
            if (this.frames != null) {
                BitmapFrames.pool.release(this.frames);
            }
            this.frames = frames;
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * The field initializer runs during construction, so the handler exists before any
     * startAnimation call; it is bound to the main looper, so frame updates run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), new HandlerCallbacks(this, 1));

    public final int getIndex() {
        return index;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final String getTagName() {
        return tagName;
    }

    public final void setTag(String tagName) {
        Intrinsics.checkNotNullParameter(tagName, "<set-?>");
        this.tagName = tagName;
    }

    public final int getState() {
        return state;
    }

    public final void setState(int state) {
        this.state = state;
    }
}
