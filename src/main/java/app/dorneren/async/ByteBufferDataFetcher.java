/*
 * A Glide data rewinder for ByteBuffer data: each rewind resets the buffer's position to zero and
 * returns that same buffer, so a decoder can read it again from the start, and the nested factory
 * wraps any data it is given in one.
 */
package app.dorneren.async;

import com.bumptech.glide.load.data.DataRewinder;

import java.io.IOException;
import java.nio.ByteBuffer;

public class ByteBufferDataFetcher implements DataRewinder {
    public final ByteBuffer buffer;

    @Override
    public void cleanup() {
    }

    public ByteBufferDataFetcher(ByteBuffer buffer2) {
        this.buffer = buffer2;
    }

    @Override
    public Object rewindAndGet() throws IOException {
        this.buffer.position(0);
        return this.buffer;
    }

    public static class Factory implements DataRewinder.Factory {
        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override
        public DataRewinder build(Object data) {
            ByteBuffer buffer = (ByteBuffer) data;
            return new ByteBufferDataFetcher(buffer);
        }
    }
}
