/*
 * Serves media bytes from an in-memory ByteBuffer to the platform media framework, reporting the
 * buffer's limit as the size and copying requested ranges out of it.
 */
package app.reward;

import android.media.MediaDataSource;

import java.nio.ByteBuffer;

public class ByteBufferMediaDataSource extends MediaDataSource {
    public final ByteBuffer buffer;

    public ByteBufferMediaDataSource(MediaLoader.Source key, ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override 
    public long getSize() {
        return this.buffer.limit();
    }

    @Override 
    public void close() {
    }

    @Override 
    public int readAt(long position, byte[] buffer, int offset, int size) {
        // A start at or beyond the limit signals end of data with -1.
        if (position >= this.buffer.limit()) {
            return -1;
        }
        this.buffer.position((int) position);
        // Reads are clipped to what remains: limit 100, position 90, size 32 copies 10 bytes and
        // returns 10.
        int size2 = Math.min(size, this.buffer.remaining());
        this.buffer.get(buffer, offset, size2);
        return size2;
    }
}
