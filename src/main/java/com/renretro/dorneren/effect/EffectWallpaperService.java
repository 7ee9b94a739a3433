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

import app.reward.DesktopTracker;
import app.reward.DialogBuilder;
import app.reward.EffectDirector;
import app.reward.EffectHelper;
import app.reward.EffectListener;
import kotlin.jvm.internal.Intrinsics;
import app.reward.NotificationHelper;
import app.reward.OwnedPetsHolder;
import app.reward.PermissionUtil;
import app.reward.PetChoice;
import app.reward.PetGuideStyle;
import app.reward.PetOpenInfo;
import app.reward.PetRemind;
import app.reward.oo0;
import app.reward.va0;

public final class EffectWallpaperService extends WallpaperService {

    public final String logTag = EffectWallpaperService.class.getSimpleName();
    public Drawable wallpaperDrawable;
    public Bitmap wallpaperBitmap;
    public Paint paint = new Paint();
    public final Rect bitmapRect = new Rect();

    @Override
    public WallpaperService.Engine onCreateEngine() {
        Intrinsics.checkNotNullParameter(logTag, "tag");
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5f);
        return new WallpaperEngine();
    }

    public final class WallpaperEngine extends WallpaperService.Engine {


        /**
         * Starts true; onSurfaceCreated sets it again and onSurfaceDestroyed clears it, which
         * stops DrawFunction from locking the canvas.
         */
        public boolean surfaceReady = true;
        public final EffectDirector effectDirector = new EffectDirector(new DrawFunction(this), true);

        EffectWallpaperService getService() {
            return EffectWallpaperService.this;
        }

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
            surfaceReady = true;
            // The system wallpaper is read and cached once per service; later surfaces reuse the
            // cached bitmap.
            if (wallpaperDrawable == null) {
                Context context = App.getInstance();
                Drawable systemDrawable;
                // Without storage read permission no wallpaper is read, wallpaperBitmap stays null
                // and DrawFunction draws nothing.
                if (PermissionUtil.hasPermission(context, "android.permission.READ_EXTERNAL_STORAGE")) {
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
                    // Opaque drawables use RGB_565 at 2 bytes per pixel; any transparency needs
                    // ARGB_8888 at 4.
                    Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, drawable.getOpacity() != PixelFormat.OPAQUE ?
                            Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);

                    Canvas cacheCanvas = new Canvas(bitmap);
                    drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
                    drawable.draw(cacheCanvas);

                    wallpaperBitmap = bitmap;
                }
            }

            // Register once and hand the listener the current list right away
            EffectListener listener = effectDirector;
            LinkedList<EffectListener> listeners = EffectHelper.listeners;
            // The contains check stops a second surface creation from adding the same director
            // twice.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
                oo0 effectsProperty = (oo0) EffectHelper.effectsDelegate;
                listener.onListChanged((List) effectsProperty.a);
            }

            // Paints the cached wallpaper at once so the surface is not blank before the first
            // effect frame.
            if (this.wallpaperBitmap != null) {
                Canvas canvas = getSurfaceHolder().lockCanvas();
                drawBitmapFullScreen(canvas, this.wallpaperBitmap);
                getSurfaceHolder().unlockCanvasAndPost(canvas);
            }

            boolean enabled = true;
            EffectHelper instance = EffectHelper.INSTANCE;
            App.getInstance();
            PackageInfo packageInfo;
            // The own package is always installed, so the checked exception is rethrown unwrapped
            // rather than handled.
            try {
                packageInfo = App.getInstance().getPackageManager()
                        .getPackageInfo(App.getInstance().getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                throw rethrow(e);
            }

            // getLongVersionCode exists from API 28; older releases only have the int versionCode.
            long versionCode = Build.VERSION.SDK_INT >= 28
                    ? packageInfo.getLongVersionCode() : packageInfo.versionCode;
            // Installs at version 100301 or lower use EffectHelper.isEnabled; newer ones use the
            // current choice, else false when there is no fallback either.
            if (versionCode <= 100301L) {
                enabled = instance.isEnabled(App.getInstance());
            } else if (OwnedPetsHolder.current() != null) {
                PetChoice current = OwnedPetsHolder.current();
                enabled = current.enabled;
            } else if (OwnedPetsHolder.fallback() == null) {
                enabled = false;
            }

            // The current choice wins; the fallback pet is used only when there is no current
            // choice.
            if (enabled) {
                OwnedPetsHolder skinDownloader = OwnedPetsHolder.INSTANCE;
                PetChoice petChoice2 = OwnedPetsHolder.current();
                if (petChoice2 != null) {
                    String petCode = petChoice2.petId;
                    EffectHelper.petCode = petCode;
                    instance.selectPet(petChoice2.petId, petChoice2.skinCode);
                    NotificationHelper.getInstance().refresh();
                }
                if (petChoice2 == null) {
                    PetOpenInfo petOpenInfo = OwnedPetsHolder.fallback();
                    if (petOpenInfo != null) {
                        String petCode = petOpenInfo.petId;
                        EffectHelper.petCode = petCode;
                        instance.selectPet(petOpenInfo.petId, petOpenInfo.skinCode);
                        NotificationHelper.getInstance().refresh();
                    }
                }
            }

        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            // Cleared first so a redraw arriving during teardown does not lock a dying surface.
            surfaceReady = false;
            EffectDirector director = effectDirector;
            va0 job = director.job;
            if (job != null) {
                job.a(null);
            }
            director.job = null;
            director.release();
            PetRemind.instance.
                    show(PetRemind.WindowOperation.PET_WALLPAPER_GUIDE);
            EffectDirector listener = effectDirector;
            // Unregistering lets a later onSurfaceCreated add this director again.
            EffectHelper.listeners.remove(listener);
            super.onSurfaceDestroyed(holder);
            String tag = logTag;
            Intrinsics.checkNotNullParameter(tag, "tag");
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            Intrinsics.checkNotNullParameter(event, "event");
            super.onTouchEvent(event);
            effectDirector.onTouch(event);
            String tag = logTag;
            Intrinsics.checkNotNullParameter(tag, "tag");
        }

        // Called to inform you of the wallpaper becoming visible or hidden.
        @Override
        public void onVisibilityChanged(boolean visible) {
            final PetRemind.WindowOperation type =
                    PetRemind.WindowOperation.PET_WALLPAPER_GUIDE;

            super.onVisibilityChanged(visible);

            String msg;

            // Hidden: the director is released and the wallpaper guide is shown; visible with
            // effects off: the guide dialog may open.
            if (!visible) {
                effectDirector.release();
                PetRemind.instance.show(type);
            } else if (!EffectHelper.INSTANCE.isEnabled(App.getInstance())) {
                final PetRemind floatingPetUtil =
                        PetRemind.instance;
                if (DesktopTracker.canShow(App.getInstance())) {
                    DialogBuilder.Builder builder = floatingPetUtil.
                            create(type, null);

                    builder.config.allowHideWhenActive = false;
                    DialogBuilder.Builder.setGravity(builder, 1, 0, 0, 6);
                    builder.setLayout(R.layout.floating_wallpaper_guide,
                            PetGuideStyle.INSTANCE);
                    DialogBuilder.Builder.show(builder, null, null, 3);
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
            // The unchecked cast lets a checked exception pass as T without a throws clause; the
            // return type only allows "throw rethrow(e)".
            throw (T) thrown;
        }
    }


}
