/*
 * A file system exception whose constructor checks that the file is non-null, then passes it, the
 * other file and the reason to its parent.
 */
package app.reward;

import kotlin.jvm.internal.Intrinsics;
import java.io.File;

public final class FileCacheEntry extends FileSystemException {
    public FileCacheEntry(File file, File other, String reason, int kind, ConstructorMarker marker) {
        super(checkFile(file), other, reason);
    }

    private static File checkFile(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        return file;
    }
}
