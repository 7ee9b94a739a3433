package app.dorneren.async;

import android.view.WindowManager;

/**
 * The screen's density and window manager, as the second bundled copy set them up.
 */
public final class SecondDisplayInfo {
    public static float density;
    public static WindowManager windowManager;
}
