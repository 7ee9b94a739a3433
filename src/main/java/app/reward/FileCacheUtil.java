/*
 * Static cache helpers: a shared string-keyed map of ActionToFile entries, and directory listing
 * filtered by CacheFileFilter.
 */
package app.reward;

import java.io.File;
import java.util.HashMap;

public final class FileCacheUtil {
    public static final FileCacheUtil EMPTY_FILE_CACHE = null;
    public static final HashMap<String, ActionToFile> cacheMap = new HashMap<>();

    public static final File[] listFiles(File file) {
        File root = CacheDirs.root;
        return file.listFiles(CacheFileFilter.INSTANCE);
    }
}
