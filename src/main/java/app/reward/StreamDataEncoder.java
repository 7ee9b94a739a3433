/*
 * Writes an InputStream to a file in chunks through a 64 KB byte array borrowed from a shared
 * pool. It returns true only when the whole stream has been copied and the file stream has closed
 * without error. An I/O failure is logged at debug level and reported as false instead of being
 * thrown.
 */
package app.reward;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamDataEncoder implements FileEncoder {
    public final ArrayPool byteArrayPool;

    public StreamDataEncoder(ArrayPool byteArrayPool) {
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public boolean encode(@NonNull Object data, @NonNull File file, @NonNull EncoderOptions options) {
        // The data argument must be an InputStream, or this cast throws ClassCastException. The
        // input stream is left open, so the caller still owns it.
        InputStream input = (InputStream) data;
        // Requests a buffer of at least 65536 bytes from the pool. It is handed back in the
        // finally block on every path.
        byte[] buffer = this.byteArrayPool.get(65536, byte[].class);
        boolean success = false;
        OutputStream os = null;
        try {
            os = new FileOutputStream(file);
            while (true) {
                int read = input.read(buffer);
                // read returns -1 only at end of stream. A read of 0 bytes just writes nothing and
                // loops again.
                if (read == -1) {
                    break;
                }
                os.write(buffer, 0, read);
            }
            os.close();
            // success is set only after close() returns, so a failure while flushing on close
            // still makes the method return false.
            success = true;
        } catch (IOException e) {
            // The message is written only when the StreamEncoder tag allows level 3, which is
            // Log.DEBUG.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            // The stream is closed again here, whether or not the copy succeeded.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException unused) {
                }
            }
            // Returns the buffer to the pool. It must not be used after this point.
            this.byteArrayPool.put(buffer);
        }
        return success;
    }
}
