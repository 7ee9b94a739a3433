/*
 * Glide decoder for API 28 and later. It reads a whole input stream into memory and copies it into
 * a direct byte buffer. It then passes an ImageDecoder source over that buffer, with the requested
 * size and options, to a BitmapDecoder.
 */
package app.reward;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import android.graphics.ImageDecoder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

@RequiresApi(api = 28)
public final class StreamBitmapDecoder implements ResourceDecoder {
    public final BitmapDecoder decoder = new BitmapDecoder();

    @Override
    public boolean handles(@NonNull final Object source, @NonNull final Options options) {
        final InputStream stream = (InputStream) source;
        // Returns true without looking at the stream, so every stream source offered is accepted.
        return true;
    }

    @Nullable
    @Override
    public Resource decode(
            @NonNull final Object source,
            final int width,
            final int height,
            @NonNull final Options options)
            throws IOException {
        final InputStream stream = (InputStream) source;
        final ByteArrayOutputStream outputStream = new ByteArrayOutputStream(16 * 1024);
        // Reuse the shared temporary buffer if no one else holds it.
        byte[] buffer = BufferUtils.BUFFER_REF.getAndSet(null);
        if (buffer == null) {
            buffer = new byte[16 * 1024];
        }
        int read;
        // Reads to end of stream, so the whole image is held in memory twice: once as the byte
        // array and once in the direct buffer.
        while ((read = stream.read(buffer)) >= 0) {
            outputStream.write(buffer, 0, read);
        }
        // The buffer goes back to the shared slot only after a full read; if read throws, it is
        // not returned and a later call allocates a new one.
        BufferUtils.BUFFER_REF.set(buffer);
        final byte[] data = outputStream.toByteArray();
        // Position is reset to 0 after put, so ImageDecoder reads from the first byte. The cast to
        // Buffer keeps position(int) resolvable where ByteBuffer lacks its own override.
        final ByteBuffer byteBuffer = (ByteBuffer) ((Buffer) ByteBuffer.allocateDirect(data.length).put(data)).position(0);
        return decoder.decode(ImageDecoder.createSource(byteBuffer),
                width, height, options);
    }

}
