package app.reward;

import java.io.File;
import java.io.FileFilter;
import java.util.Locale;

/**
 * Accepts the image files of a frame folder (.png, .jpg, .jpeg, .webp).
 */
public final class BitmapFileFilter implements FileFilter {

    public static final BitmapFileFilter INSTANCE = new BitmapFileFilter();

    @Override
    public boolean accept(File file) {
        if (!file.isFile()) {
            return false;
        }
        String name = file.getName().toLowerCase(Locale.ROOT);
        return name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".webp");
    }
}
