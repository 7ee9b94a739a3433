/*
 * Stateless click listener, shared through one instance, that only records the wallpaper-guide
 * tracking event on each click.
 */
package app.dorneren.async;

import android.view.View;

public final class WallpaperGuideClickListener implements View.OnClickListener {
    public static final WallpaperGuideClickListener instance = new WallpaperGuideClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Tracker.INSTANCE.track(Tracker.Event.PET_WALLPAPER_GUIDE);
    }
}
