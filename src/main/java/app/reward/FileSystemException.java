package app.reward;

import java.io.File;
import java.io.IOException;

public class FileSystemException extends IOException {
    public FileSystemException(File file, File other, String reason) {
        super(buildMessage(file, other, reason));
    }

    /**
     * Starts from the file path. The other-file part and the reason part are appended only when
     * they are non-null.
     */
    private static String buildMessage(File file, File other, String reason) {
        StringBuilder sb = new StringBuilder(file.toString());
        if (other != null) {
            sb.append(mh1.B(" -> ", other));
        }
        if (reason != null) {
            sb.append(mh1.B(": ", reason));
        }
        String message = sb.toString();
        mh1.f(message, "sb.toString()");
        return message;
    }
}
