/*
 * Previews a pet's effect in a view. It paints the pet image into a square at the bottom-right
 * corner, then the ripple controller's effects, then optionally a hand image at (rawX, rawY).
 * loadPet sets the pet image and effect frames and, 500 ms later, startHandAnimation starts the
 * controller's effect together with a 1.5 s animator whose listeners receive this view. Touches
 * reach the controller only while touchEnabled is set. Detaching cancels the controller's trail
 * job and the animator and drops both.
 */
package com.renretro.dorneren.effect;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Nullable;

import app.dorneren.async.PostInvalidateAction;
import app.reward.EffectAnimatorListener;
import app.reward.EffectHelper;
import app.reward.EffectPreviewBitmapSupplier;
import app.reward.EffectStateListener;
import app.reward.PetAssets;
import app.reward.PetRepository;
import app.reward.RippleEffectController;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.Job;

public final class EffectView extends View {
    public static final int ZERO = 0;
    public float rawX;
    public float rawY;
    /**
     * Redraws by posting an invalidate of this view. It is set to null on detach, so every use
     * checks for null.
     */
    public RippleEffectController effectDirector;
    public final Rect bounds;
    /**
     * setHandAnimator cancels the previous animator before replacing it.
     */
    public ValueAnimator handAnimator;
    public Bitmap petBitmap;
    /**
     * Read by onDraw to decide whether the hand image is painted. This class never sets it.
     */
    public boolean drawHand;
    public boolean touchEnabled;
    /**
     * The hand bitmap is built on the first getHandImage call, which happens only when onDraw
     * paints the hand.
     */
    public final Lazy handImageLazy;

    public EffectView(Context context,
                      @Nullable AttributeSet attrs) {
        super(context, attrs, 0, 0);
        handImageLazy = LazyKt.lazy(new EffectPreviewBitmapSupplier(context));
        // Start point 20 degrees along a quarter circle from the bottom-right corner: rawX = w -
        // w·cos20° ≈ 0.060·w and rawY = h - h·sin20° ≈ 0.658·h. For example, 1000×1000 gives about
        // (60, 658).
        rawX = (float) (getWidth() - getWidth() * Math.cos(Math.toRadians(20)));
        rawY = (float) (getHeight() - getHeight() * Math.sin(Math.toRadians(20)));
        touchEnabled = true;
        bounds = new Rect();
        effectDirector = new RippleEffectController(new PostInvalidateAction(this), false);
    }

    /**
     * Animates an int from 20 to 80 over 1500 ms with ease-in/out; both listeners are given the
     * view. setHandAnimator cancels any earlier demo, so repeated loadPet calls leave one animator
     * running.
     */
    public static void startHandAnimation(EffectView this$0) {
        ValueAnimator handAnimator = ValueAnimator.ofInt(20, 80);
        handAnimator.setDuration(1500);
        handAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        handAnimator.addUpdateListener(new EffectAnimatorListener(this$0));
        handAnimator.addListener(new EffectStateListener(this$0));
        RippleEffectController effectDirector = this$0.effectDirector;
        if (effectDirector != null) {
            effectDirector.startEffect();
        }
        handAnimator.start();
        this$0.setHandAnimator(handAnimator);
    }

    private Bitmap getHandImage() {
        Object value = this.handImageLazy.getValue();
        return (Bitmap) value;
    }

    /**
     * The old controller's trail job is cancelled and cleared and its touch state reset before the
     * swap; onDetachedFromWindow passes null here to release it.
     */
    private void setEffectDirector(RippleEffectController effectDirector) {
        RippleEffectController effectDirector2 = this.effectDirector;
        if (effectDirector2 != null) {
            Job job = effectDirector2.trailJob;
            if (job != null) {
                job.cancel(null);
            }
            effectDirector2.trailJob = null;
            effectDirector2.resetTouch();
        }
        this.effectDirector = effectDirector;
    }

    private void setHandAnimator(ValueAnimator valueAnimator) {
        ValueAnimator valueAnimator2 = this.handAnimator;
        if (valueAnimator2 != null) {
            valueAnimator2.cancel();
        }
        this.handAnimator = valueAnimator;
    }

    /**
     * Sets the pet image and, when an effect bitmap exists, the director's frames; touch stays off
     * while the hand demo that starts 500 ms later plays.
     */
    public final void loadPet(String petId, String skinCode) {

        PetRepository petAssets2 = PetRepository.INSTANCE;
        petBitmap = PetAssets.loadDefaultBitmap$default(petAssets2, petId, null, 2);

        Bitmap docBitmap = PetAssets.loadEffectBitmap(
                petId, skinCode);
        // Without an effect bitmap, the controller's frames are left as they were.
        if (docBitmap != null) {
            RippleEffectController effectDirector = this.effectDirector;
            if (effectDirector != null) {
                effectDirector.onResult(EffectHelper.INSTANCE.toFrame(docBitmap));
            }
        }
        // Blocks touches until the hand demo ends, so events before then go to the default View
        // handling.
        touchEnabled = false;
        // postDelayed runs the start on the view's UI thread after 500 ms.
        this.postDelayed(() -> startHandAnimation(this), 500);
    }

    public final float getRawX() {
        return this.rawX;
    }

    public final float getRawY() {
        return this.rawY;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.setEffectDirector(null);
        this.setHandAnimator(null);
    }

    @Override
    public void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        // Scaled into bounds, which onLayout keeps as an EffectHelper.size square at the
        // bottom-right corner.
        if (this.petBitmap != null) {
            canvas.drawBitmap(this.petBitmap, null, this.bounds, null);
        }

        RippleEffectController effectDirector = this.effectDirector;
        if (effectDirector != null) {
            effectDirector.drawEffects(canvas);
        }

        if (this.drawHand) {
            // The hand is drawn unscaled with its top-left corner at rawX, rawY.
            canvas.drawBitmap(this.getHandImage(), this.rawX, this.rawY, null);
        }

    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right,
                         int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Rect bounds = this.bounds;
        // For a 1080×1920 view with size 300, bounds becomes (780, 1620, 1080, 1920).
        int width = getWidth() - EffectHelper.size;
        int height = getHeight() - EffectHelper.size;
        bounds.set(width, height, getWidth(), getHeight());
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true when enabled claims the gesture from its down event, so the later move
        // and up events also reach the controller.
        if (!this.touchEnabled) {
            return super.onTouchEvent(event);
        } else {
            RippleEffectController effectDirector = this.effectDirector;
            if (effectDirector != null) {
                effectDirector.onTouchEvent(event);
            }
            return true;
        }
    }

    public final void setRawX(float raX) {
        this.rawX = raX;
    }

    public final void setRawY(float raY) {
        this.rawY = raY;
    }
}
