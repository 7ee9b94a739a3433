package com.renretro.dorneren;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.io.InputStream;

/**
 * Robolectric 4.18.1's own WallpaperManager shadow names an Android 16 class that the SDK 35 jar
 * lacks, so WallpaperManager cannot load under it; this one stands in for every test (see
 * robolectric.properties): no live wallpaper is set, and the picture last given to setBitmap or
 * setStream is the wallpaper, until the test ends.
 */
@Implements(WallpaperManager.class)
public class NoWallpaperManager {
    private static Bitmap wallpaper;

    @Resetter
    public static void reset() {
        wallpaper = null;
    }

    @Implementation
    protected WallpaperInfo getWallpaperInfo() {
        return null;
    }

    @Implementation
    protected void setBitmap(Bitmap bitmap) {
        wallpaper = bitmap;
    }

    @Implementation
    protected void setStream(InputStream data) {
        wallpaper = BitmapFactory.decodeStream(data);
    }

    @Implementation
    protected Drawable getDrawable() {
        return wallpaper == null ? null : new BitmapDrawable(Resources.getSystem(), wallpaper);
    }
}
