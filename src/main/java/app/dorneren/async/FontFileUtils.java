/*
 * Font file helpers: copy a stream or raw resource into a file, reserve a unique temp file in the
 * cache directory, and memory-map content from a URI. copyRawToFile opens the raw resource and
 * delegates to copyToFile, closing the stream afterwards. Each helper reports failure by returning
 * false or null rather than throwing.
 */
package app.dorneren.async;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public class FontFileUtils {

    /**
     * Overwrites file from is in 1 KB chunks until read returns -1; disk writes are allowed under
     * StrictMode meanwhile and the old policy is restored in finally. The output is closed here,
     * but is is left to the caller.
     */
    public static boolean copyToFile(File file, InputStream is) {
        StrictMode.ThreadPolicy old = StrictMode.allowThreadDiskWrites();
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(file, false);
            byte[] buffer = new byte[1024];
            int readLen = 0;
            while ((readLen = is.read(buffer)) != -1) {
                os.write(buffer, 0, readLen);
            }
            return true;
        } catch (IOException e) {
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.getMessage());
            return false;
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
            }
            StrictMode.setThreadPolicy(old);
        }
    }

    /**
     * Temp path for a font loading.
     * @return Temp path for loading font in Application cache directory.
     */
    public static File getTempFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        // Names look like .font1234-5678-0, built from process and thread ids; createNewFile
        // returns false when the name exists, so suffixes 0 to 99 are tried before giving up with
        // null.
        String prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
        int i = 0;
        while (i < 100) {
            File file = new File(cacheDir, prefix + i);
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException e) {
            }
            i++;
        }
        return null;
    }

    /**
     * Maps the whole content read-only; a null descriptor or any IOException gives null. The
     * stream and descriptor close on leaving the try blocks, while the mapping stays usable after
     * its channel closes.
     */
    public static ByteBuffer mmap(Context context, CancellationSignal cancellationSignal, final Uri uri) {
        final ContentResolver resolver = context.getContentResolver();
        FileChannel channel = null;
        try {
            final ParcelFileDescriptor pfd = resolver.openFileDescriptor(uri, "r", cancellationSignal);
            try (ParcelFileDescriptor file = pfd) {
                if (file == null) {
                    return null;
                }
                try (FileInputStream fis = new FileInputStream(file.getFileDescriptor())) {
                    channel = fis.getChannel();
                    final long size = channel.size();
                    MappedByteBuffer mappedByteBuffer = channel.map(FileChannel.MapMode.READ_ONLY, 0, size);
                    return mappedByteBuffer;
                }
            }
        } catch (IOException e) {
            return null;
        }
    }

    public static boolean copyRawToFile(File file, Resources resources, int resourceId) {
        InputStream is = null;
        try {
            is = resources.openRawResource(resourceId);
            return copyToFile(file, is);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }
    }

}
