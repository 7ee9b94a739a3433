/*
 * Runs a live wallpaper that shows the user's system wallpaper with touch-driven ripple effects on
 * top. Each engine owns a RippleEffectController whose redraw callback is a DrawFunction bound to
 * that engine. The controller joins EffectHelper.listeners when the surface is created and leaves
 * it when the surface is destroyed. The system wallpaper is cached once as a bitmap in the
 * service, is shared by all engines, and serves as every frame's background. Surface creation also
 * selects the pet to show and refreshes the notification, while visibility changes dismiss or show
 * a floating guide window.
 */
package com.renretro.dorneren.effect;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.App;

import java.util.LinkedList;
import java.util.List;

import app.dorneren.async.FloatWindow;
import app.reward.BitmapListCallback;
import app.reward.DesktopTracker;
import app.reward.EffectHelper;
import app.reward.NotificationHelper;
import app.reward.OwnedPetsHolder;
import app.reward.PermissionHelper;
import app.reward.PetChoice;
import app.reward.PetGuideStyle;
import app.reward.PetOpenInfo;
import app.reward.RippleEffectController;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import pet.FloatingWindowManager;

public final class EffectWallpaperService extends WallpaperService {

    public final String logTag = EffectWallpaperService.class.getSimpleName();
    public Drawable wallpaperDrawable;
    /**
     * Filled on the first surface creation that may read the system wallpaper; DrawFunction reads
     * it as the frame background.
     */
    public Bitmap wallpaperBitmap;
    public Paint paint = new Paint();
    /**
     * Reused for each full-screen draw and shared by every engine of this service.
     */
    public final Rect bitmapRect = new Rect();

    @Override
    public WallpaperService.Engine onCreateEngine() {
        Intrinsics.checkNotNullParameter(logTag, "tag");
        // The same Paint is reconfigured each time an engine is created; drawBitmapFullScreen uses
        // it.
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5f);
        return new WallpaperEngine();
    }

    public final class WallpaperEngine extends WallpaperService.Engine {


        public boolean surfaceReady = true;
        /**
         * The controller calls back through a DrawFunction bound to this engine, so its redraws
         * paint this engine's surface.
         */
        public final RippleEffectController effectDirector = new RippleEffectController(new DrawFunction(this), true);

        EffectWallpaperService getService() {
            return EffectWallpaperService.this;
        }

        /**
         * Stretches the whole bitmap over the canvas without keeping aspect ratio. A 1440×2560
         * wallpaper on a 1080×1920 canvas scales by 0.75 both ways, while a square one would be
         * distorted.
         */
        public void drawBitmapFullScreen(Canvas canvas, Bitmap bitmap) {
            bitmapRect.top = 0;
            bitmapRect.left = 0;
            bitmapRect.bottom = canvas.getHeight();
            bitmapRect.right = canvas.getWidth();
            canvas.drawBitmap(bitmap, null, bitmapRect, paint);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            // Cleared in onSurfaceDestroyed; DrawFunction checks it before locking the canvas.
            surfaceReady = true;
            // Runs only while no drawable is cached. Without READ_EXTERNAL_STORAGE,
            // wallpaperDrawable stays null and the attempt repeats on the next surface creation.
            if (wallpaperDrawable == null) {
                Context context = App.getInstance();
                Drawable systemDrawable;
                if (PermissionHelper.hasPermission(context, "android.permission.READ_EXTERNAL_STORAGE")) {
                    systemDrawable = WallpaperManager.getInstance(context.getApplicationContext()).getDrawable();
                    systemDrawable.setBounds(0, 0, systemDrawable.getIntrinsicWidth(), systemDrawable.getIntrinsicHeight());
                } else {
                    systemDrawable = null;
                }
                wallpaperDrawable = systemDrawable;
                if (wallpaperDrawable != null) {

                    Drawable drawable = wallpaperDrawable;
                    int intrinsicWidth = drawable.getIntrinsicWidth();
                    int intrinsicHeight = drawable.getIntrinsicHeight();
                    // Opaque drawables go into RGB_565 at 2 bytes per pixel instead of 4.
                    // Translucent ones need ARGB_8888 to keep alpha.
                    Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, drawable.getOpacity() != PixelFormat.OPAQUE ?
                            Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);

                    Canvas cacheCanvas = new Canvas(bitmap);
                    drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
                    drawable.draw(cacheCanvas);

                    wallpaperBitmap = bitmap;
                }
            }

            // Register once and hand the listener the current list right away
            BitmapListCallback listener = effectDirector;
            LinkedList<BitmapListCallback> listeners = EffectHelper.listeners;
            if (!listeners.contains(listener)) {
                listeners.add(listener);
                listener.onResult(EffectHelper.INSTANCE.getEffects());
            }

            // Paints the background at once so the surface shows the wallpaper before any effect
            // redraw; finally posts the canvas even if drawing throws.
            if (wallpaperBitmap != null) {
                Canvas canvas = getSurfaceHolder().lockCanvas();
                if (canvas != null) {
                    try {
                        drawBitmapFullScreen(canvas, wallpaperBitmap);
                    } finally {
                        getSurfaceHolder().unlockCanvasAndPost(canvas);
                    }
                }
            }

            boolean enabled = true;
            EffectHelper instance = EffectHelper.INSTANCE;
            App.getInstance();
            PackageInfo packageInfo;
            try {
                packageInfo = App.getInstance().getPackageManager()
                        .getPackageInfo(App.getInstance().getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                // rethrow never returns normally; the throw here only ends this path.
                throw rethrow(e);
            }

            // getLongVersionCode exists from API 28; older releases read the int versionCode
            // field.
            long versionCode = Build.VERSION.SDK_INT >= 28
                    ? packageInfo.getLongVersionCode() : packageInfo.versionCode;
            // Versions up to 100301 take the flag from EffectHelper.isEnabled. Newer ones use the
            // current choice's flag, or with no current choice stay enabled only when a fallback
            // exists.
            if (versionCode <= 100301L) {
                enabled = instance.isEnabled(App.getInstance());
            } else if (OwnedPetsHolder.current() != null) {
                PetChoice current = OwnedPetsHolder.current();
                enabled = current.enabled;
            } else if (OwnedPetsHolder.fallback() == null) {
                enabled = false;
            }

            // The current choice wins over the fallback. Either way, the pet code goes into
            // EffectHelper.petCode before selectPet and the notification is refreshed; with
            // neither, nothing is selected.
            if (enabled) {
                OwnedPetsHolder skinDownloader = OwnedPetsHolder.INSTANCE;
                PetChoice petChoice2 = OwnedPetsHolder.current();
                if (petChoice2 != null) {
                    String petCode = petChoice2.petId;
                    EffectHelper.petCode = petCode;
                    instance.selectPet(petChoice2.petId, petChoice2.skinCode);
                    NotificationHelper.getNotifier().update();
                }
                if (petChoice2 == null) {
                    PetOpenInfo petOpenInfo = OwnedPetsHolder.fallback();
                    if (petOpenInfo != null) {
                        String petCode = petOpenInfo.petCode;
                        EffectHelper.petCode = petCode;
                        instance.selectPet(petOpenInfo.petCode, petOpenInfo.skinCode);
                        NotificationHelper.getNotifier().update();
                    }
                }
            }

        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            // Cleared first, so a DrawFunction callback arriving during teardown no longer locks
            // the surface.
            surfaceReady = false;
            RippleEffectController director = effectDirector;
            // Same release steps as EffectView.setEffectDirector: cancel and clear the trail job,
            // then reset touch state.
            Job job = director.trailJob;
            if (job != null) {
                job.cancel(null);
            }
            director.trailJob = null;
            director.resetTouch();
            FloatingWindowManager.INSTANCE.
                    dismissType(FloatingWindowManager.WindowOperation.PET_WALLPAPER_GUIDE);
            RippleEffectController listener = effectDirector;
            // Unregisters the controller from EffectHelper; onSurfaceCreated adds it back.
            EffectHelper.listeners.remove(listener);
            super.onSurfaceDestroyed(holder);
            String tag = logTag;
            Intrinsics.checkNotNullParameter(tag, "tag");
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            Intrinsics.checkNotNullParameter(event, "event");
            super.onTouchEvent(event);
            // Every event is forwarded to the controller, which redraws through DrawFunction.
            effectDirector.onTouchEvent(event);
            String tag = logTag;
            Intrinsics.checkNotNullParameter(tag, "tag");
        }

        // Called to inform you of the wallpaper becoming visible or hidden.
        @Override
        public void onVisibilityChanged(boolean visible) {
            final FloatingWindowManager.WindowOperation type =
                    FloatingWindowManager.WindowOperation.PET_WALLPAPER_GUIDE;

            super.onVisibilityChanged(visible);

            String msg;

            // Hidden: the director is released and the wallpaper guide is dismissed; visible with
            // effects off: the guide dialog may open.
            if (!visible) {
                effectDirector.resetTouch();
                FloatingWindowManager.INSTANCE.dismissType(type);
            } else if (!EffectHelper.INSTANCE.isEnabled(App.getInstance())) {
                final FloatingWindowManager floatingPetUtil =
                        FloatingWindowManager.INSTANCE;
                // The guide is a floating window, so it opens only with the overlay permission;
                // without it nothing is shown.
                if (DesktopTracker.canDrawOverlays(App.getInstance())) {
                    FloatWindow.Builder builder = floatingPetUtil.
                            createDialogBuilder(type, null);

                    builder.getConfig().setAllowHideWhenActive(false);
                    builder.setPosition(1, 0, 0);
                    builder.setLayout(R.layout.floating_wallpaper_guide,
                            PetGuideStyle.INSTANCE);
                    builder.show(null, null);
                }
            }

            msg = logTag;
            String absoluteMsg1 = Intrinsics.stringPlus("onVisibilityChanged ", visible);
            Intrinsics.checkNotNullParameter(msg, "tag");
            Intrinsics.checkNotNullParameter(absoluteMsg1, "msg");

        }

        // Rethrows a checked exception without wrapping it
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // T is inferred as an unchecked type at the call site, so callers need no throws
            // clause. The cast is unchecked, so the original exception object is thrown as it is.
            throw (T) thrown;
        }
    }


}
