package app.dorneren.async;

import android.view.WindowManager;

/**
 * The screen's density and window manager, as the first bundled copy set them up.
 */
public final class DisplayInfo {
    public static float density;
    public static WindowManager windowManager;
}
