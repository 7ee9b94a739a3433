package com.renretro.dorneren;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric 4.18.1's own WallpaperManager shadow names an Android 16 class that the SDK 35 jar
 * lacks, so WallpaperManager cannot load under it; this one stands in for every test (see
 * robolectric.properties): no wallpaper is set.
 */
@Implements(WallpaperManager.class)
public class NoWallpaperManager {
    @Implementation
    protected WallpaperInfo getWallpaperInfo() {
        return null;
    }
}
