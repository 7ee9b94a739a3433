/*
 * Accepts only directories, so a file listing filtered with INSTANCE keeps just the subfolders.
 */
package app.reward;

import java.io.File;
import java.io.FileFilter;

public final class DirectoryFilter implements FileFilter {

    public static final DirectoryFilter INSTANCE = new DirectoryFilter();

    @Override
    public final boolean accept(File pathname) {
        return pathname.isDirectory();
    }
}
