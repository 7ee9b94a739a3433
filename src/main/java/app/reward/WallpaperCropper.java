package app.reward;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.WindowManager;

/**
 * Cuts a picture to the screen's aspect ratio before it becomes the wallpaper.
 */
public final class WallpaperCropper {

    /** The full screen size in pixels, system bars included. */
    @SuppressWarnings("deprecation")
    public static Point screenBounds(Context context) {
        Point size = new Point();
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        manager.getDefaultDisplay().getRealSize(size);
        return size;
    }

    /**
     * The centre part of bitmap with the aspect ratio of screen: the full height for pictures
     * wider than the screen, the full width otherwise. Null when the screen size is unknown or
     * the cut fails.
     */
    public static Bitmap crop(Bitmap bitmap, Point screen) {
        if (screen.x <= 0 || screen.y <= 0) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if ((long) width * screen.y > (long) height * screen.x) {
            width = (int) ((long) height * screen.x / screen.y);
        } else {
            height = (int) ((long) width * screen.y / screen.x);
        }
        try {
            return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2,
                    Math.max(width, 1), Math.max(height, 1));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
