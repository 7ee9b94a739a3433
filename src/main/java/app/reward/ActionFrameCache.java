package app.reward;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The frame folders found for each pet skin, by base pet id plus skin name, so a skin's folder
 * is scanned once per process.
 */
public final class ActionFrameCache {

    public static final ActionFrameCache INSTANCE = new ActionFrameCache();

    public static final Map<String, ActionToFile> cache = new LinkedHashMap<>();

    private ActionFrameCache() {
    }

    /**
     * The image files of one action folder, in no particular order; null when the folder can't
     * be read.
     */
    public static File[] listFrames(File dir) {
        return dir.listFiles(BitmapFileFilter.INSTANCE);
    }
}
