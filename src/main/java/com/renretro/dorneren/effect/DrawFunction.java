/*
 * Wraps a bound reference to the engine's draw step as a no-argument function. When invoked, it
 * locks the engine's surface, stretches the service's cached wallpaper bitmap over it, draws the
 * engine's effects on top and posts the frame.
 */
package com.renretro.dorneren.effect;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Reference to the engine's draw step, used as the redraw callback of its EffectDirector
public final class DrawFunction extends FunctionReferenceImpl implements
        Function0 {

    public DrawFunction(Object o) {
        // Arity 0 matches Function0. The receiver o becomes this.receiver and is cast back in
        // invoke, so o must be a WallpaperEngine.
        super(0, o, EffectWallpaperService.WallpaperEngine.class,
                "draw", "draw()V", 0);
    }


    @Override
    public Object invoke() {
        EffectWallpaperService.WallpaperEngine engine = (EffectWallpaperService.WallpaperEngine) this.receiver;
        String logTag = engine.getService().logTag;
        String msg = "draw " + engine.surfaceReady;
        Intrinsics.checkNotNullParameter(logTag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        // Nothing is drawn after onSurfaceDestroyed clears surfaceReady. If lockCanvas returns
        // null, nothing is drawn or posted either.
        if (engine.surfaceReady) {
            Canvas canvas = engine.getSurfaceHolder().lockCanvas();
            EffectWallpaperService service = null;
            if (canvas != null) {
                service = engine.getService();
                try {
                    Bitmap cacheBitmap = service.wallpaperBitmap;
                    // Effects are drawn only over the wallpaper, so without a cached bitmap the
                    // locked canvas is posted as locked.
                    if (cacheBitmap != null) {
                        engine.drawBitmapFullScreen(canvas, cacheBitmap);
                        engine.effectDirector.drawEffects(canvas);
                    }
                } catch (Exception ignored) {
                } finally {
                    // Posting in finally releases the surface lock even when drawing threw; errors
                    // from posting are swallowed too.
                    try {
                        engine.getSurfaceHolder().unlockCanvasAndPost(canvas);
                    } catch (Exception ignored) {
                    }
                }
            }

        }
        return Unit.INSTANCE;
    }
}
