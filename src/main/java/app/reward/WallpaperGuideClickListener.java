/*
 * Stateless click listener, shared through INSTANCE, that dismisses the wallpaper-guide floating
 * window whichever view is clicked.
 */
package app.reward;

import pet.FloatingWindowManager;
import android.view.View;

public final class WallpaperGuideClickListener implements View.OnClickListener {
	public static final WallpaperGuideClickListener INSTANCE = new WallpaperGuideClickListener();

	@Override
	public final void onClick(View view) {
		FloatingWindowManager.INSTANCE.dismissType(FloatingWindowManager.WindowOperation.PET_WALLPAPER_GUIDE);
	}
}
