/*
 * IOException whose message names a file, an optional second file and an optional reason.
 */
package app.reward;

import java.io.File;
import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

public class FileSystemException extends IOException {
    public FileSystemException(File file, File other, String reason) {
        super(buildMessage(file, other, reason));
    }

    /**
     * Example: files a and b with reason "exists" give "a -> b: exists"; a null other or reason
     * drops that part, leaving just "a" when both are null.
     */
    private static String buildMessage(File file, File other, String reason) {
        StringBuilder sb = new StringBuilder(file.toString());
        if (other != null) {
            sb.append(Intrinsics.stringPlus(" -> ", other));
        }
        if (reason != null) {
            sb.append(Intrinsics.stringPlus(": ", reason));
        }
        String message = sb.toString();
        Intrinsics.checkNotNullExpressionValue(message, "sb.toString()");
        return message;
    }
}
