/*
 * Reads a whole file into a String and writes a String to a file, decoding or encoding with a
 * charset and closing the stream on both the success and the failure path. The int mask mirrors
 * Kotlin default arguments: a set bit makes the method ignore the passed charset and use UTF-8.
 */
package app.dorneren.async;

import kotlin.text.Charsets;
import kotlin.jvm.internal.Intrinsics;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;

public class FileTextKt extends BaseFileIo {
    public static String readText(File file, Charset charset, int defaultsMask) throws IOException {
        // readText uses bit 1, so a mask of 0 or 2 keeps the caller's charset, while 1 or 3
        // replaces it with UTF-8.
        if ((defaultsMask & 1) != 0) {
            charset = Charsets.UTF_8;
        }

        Intrinsics.checkNotNullParameter(file, "<this>");
        Intrinsics.checkNotNullParameter(charset, "charset");
        InputStreamReader reader = new InputStreamReader(new FileInputStream(file), charset);

        String text;
        try {
            text = TextStreamsKt.readText(reader);
        } catch (Throwable error) {
            try {
                throw error;
            } finally {
                // On failure the reader is closed while the original error stays the one
                // propagated; the success path closes it separately after the try.
                CloseableKt.closeFinally(reader, error);
            }
        }

        CloseableKt.closeFinally(reader, null);
        return text;
    }

    public static void writeText(File file, String text, Charset charset, int defaultsMask) throws IOException {
        // writeText uses bit 2 instead, so a mask of 2 forces UTF-8 here.
        if ((defaultsMask & 2) != 0) {
            charset = Charsets.UTF_8;
        }

        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(charset, "charset");
        byte[] bytes = text.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        FileOutputStream stream = new FileOutputStream(file);

        try {
            stream.write(bytes);
        } catch (Throwable error) {
            try {
                throw error;
            } finally {
                CloseableKt.closeFinally(stream, error);
            }
        }

        CloseableKt.closeFinally(stream, null);
    }
}
