/*
 * Draws touch-driven bitmap effects. A touch-down records the raw position and launches
 * EffectFadeLoop and EffectDrawLoop on the controller's scope, and each replaces any earlier job
 * of its kind. A release or cancel stamps the release time and cancels the fade job. drawEffects
 * paints each queued MotionState with the bitmap at its motion id and an alpha that fades from 255
 * to 0 over its duration, then drops effects once they are fully faded.
 */
package app.reward;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;
import kotlin.ranges.RangesKt;

public final class RippleEffectController implements BitmapListCallback {
    public final LinkedList<MotionState> effects;
    public final ArrayList<Bitmap> bitmaps;
    public final Paint paint;
    public final CoroutineScope scope;
    public final Function0<Unit> refreshUi;
    /**
     * Raw screen coordinates of the latest touch event, updated before the action is examined.
     */
    public float touchX, touchY;
    /**
     * Long.MAX_VALUE while a touch is held, and the uptime of the release afterwards.
     */
    public long lastTouchTime;
    public Job fadeJob, trailJob;

    /**
     * @param refreshUi Function0 to refresh the UI.
     * @param b         为 true 时协程在并行度为 1 的调度器上运行，否则在主调度器上运行。
     */
    public RippleEffectController(Function0<Unit> refreshUi, boolean b) {
        Intrinsics.checkNotNullParameter(refreshUi, "refreshUi");
        CoroutineScope newScope;
        this.refreshUi = refreshUi;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        paint = new Paint(1);
        effects = new LinkedList<>();
        bitmaps = new ArrayList<>();
        if (b) {
            newScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault().limitedParallelism(1));
        } else {
            CoroutineDispatcher backgroundDispatcher = Dispatchers.getDefault();
            newScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
        }
        scope = newScope;
    }

    @Override
    public void onResult(List<Bitmap> bitmaps) {
        Intrinsics.checkNotNullParameter(bitmaps, "bitmaps");
        // The list is replaced, not merged. Until the first result arrives it is empty, and
        // startEffect launches no fade job.
        this.bitmaps.clear();
        ArrayList<Bitmap> arrayList = this.bitmaps;
        arrayList.addAll(bitmaps);
        Intrinsics.checkNotNullParameter(Intrinsics.stringPlus("onEffectChanged bitmaps.size ", bitmaps.size()), "msg");
    }

    public final void resetTouch() {
        lastTouchTime = SystemClock.uptimeMillis();
        Job coroutineJob = fadeJob;
        if (coroutineJob != null) {
            coroutineJob.cancel(null);
        }
        fadeJob = null;
    }

    public final void drawEffects(Canvas canvas) {
        Iterator<MotionState> iterator = effects.iterator();
        Intrinsics.checkNotNullExpressionValue(iterator, "effects.iterator()");
        while (iterator.hasNext()) {
            Object next = iterator.next();
            Intrinsics.checkNotNullExpressionValue(next, "iterator.next()");
            MotionState motionState = (MotionState) next;
            // Progress is elapsed wall-clock time over the effect's duration, clamped to 0..1, so
            // startTime must be in System.currentTimeMillis terms. An interpolation of 0.25 gives
            // alpha 191.
            float progress = RangesKt.coerceIn((float) ((System.currentTimeMillis() - motionState.startTime) / motionState.duration), 0.0f, 1.0f);
            int alpha = RangesKt.coerceIn((int) (255.0f - (motionState.interpolator.getInterpolation(progress) * 255.0f)), 0, 255);
            // An effect whose alpha has reached 0 is removed through the iterator, which avoids
            // ConcurrentModificationException while looping over the LinkedList.
            if (alpha > 0) {
                paint.setAlpha(alpha);
                // getMotionId must be a valid index into bitmaps, or get throws
                // IndexOutOfBoundsException.
                canvas.drawBitmap(bitmaps.get(motionState.getMotionId()), motionState.getMatrix(), paint);
            } else {
                iterator.remove();
            }
        }
    }

    public final boolean onTouchEvent(MotionEvent motionEvent) {
        touchX = motionEvent.getRawX();
        touchY = motionEvent.getRawY();
        // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL. Returning true consumes
        // every event.
        if (motionEvent.getAction() == 0) {
            startEffect();
        } else if (motionEvent.getAction() == 3 || motionEvent.getAction() == 1) {
            resetTouch();
        }
        return true;
    }

    /**
     * 开始效果。
     */
    public final void startEffect() {
        Job fadeJob;
        Job coroutineJob;
        // With no bitmaps loaded, no fade loop is launched and any existing fade job keeps
        // running.
        if (!bitmaps.isEmpty()) {
            CoroutineScope scope = this.scope;
            fadeJob = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new EffectFadeLoop(this).run(s, c));
            // The new job is launched before the old one is cancelled, so for a moment both are
            // active.
            coroutineJob = this.fadeJob;
            if (coroutineJob != null) {
                coroutineJob.cancel(null);
            }
            this.fadeJob = fadeJob;
        }
        lastTouchTime = Long.MAX_VALUE;
        fadeJob = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new EffectDrawLoop(this).run(s, c));
        coroutineJob = trailJob;
        if (coroutineJob != null) {
            coroutineJob.cancel(null);
        }
        trailJob = fadeJob;
    }
}
