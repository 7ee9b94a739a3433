/*
 * Reads the whole InputStream into memory, copies it into a direct ByteBuffer and hands an
 * ImageDecoder source over it to BitmapDecoder at the requested size. a accepts every input.
 */
package app.dorneren.async;

import app.reward.BitmapDecoder;
import android.graphics.ImageDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

public final class StreamImageDecoder implements iw1 {
    public final BitmapDecoder decoder = new BitmapDecoder();

    @Override
    public boolean a(Object data, hg1 options) throws IOException {
        return true;
    }

    @Override
    public dw1 b(Object data, int outWidth, int outHeight, hg1 options) throws IOException {
        InputStream is = (InputStream) data;
        AtomicReference<byte[]> ref = ByteBufferPool.bufferRef;
        ByteArrayOutputStream bos = new ByteArrayOutputStream(16384);
        // getAndSet(null) takes the pooled 16 KiB buffer for this call alone. A concurrent call
        // finds null and allocates its own buffer, and the buffer is put back after reading.
        byte[] buf = ByteBufferPool.bufferRef.getAndSet(null);
        if (buf == null) {
            // 如果为空，分配新缓冲区
            buf = new byte[16384];
        }
        int read;
        while ((read = is.read(buf)) >= 0) {
            bos.write(buf, 0, read);
        }
        ByteBufferPool.bufferRef.set(buf);
        byte[] bytes = bos.toByteArray();
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(bytes.length)
                .put(bytes);
        // put leaves the position at the end of the data, so it is reset to 0 for the decoder to
        // read from the start.
        byteBuffer.position(0);
        ImageDecoder.Source source = ImageDecoder.createSource(byteBuffer);
        return this.decoder.decode(source, outWidth, outHeight, options);
    }

}
