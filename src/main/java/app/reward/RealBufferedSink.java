/*
 * Buffered sink that collects writes in its own Buffer and forwards them to a wrapped Sink. Each
 * write method first checks the closed flag, appends to the buffer and then calls
 * emitCompleteSegments. That call hands only complete segments to the sink and keeps the partial
 * tail buffered. emit pushes everything that is buffered, and flush also flushes the sink. close
 * writes what is left, closes the sink and marks this sink closed, after which the write methods
 * fail with IllegalStateException.
 */
package app.reward;

import okio.Timeout;
import app.dorneren.async.Source;
import okio.Sink;
import kotlin.jvm.internal.Intrinsics;
import java.nio.ByteBuffer;

public final class RealBufferedSink implements BufferedSink {

    public final Sink sink;
    public final Buffer buffer;
    /**
     * Set by close and never cleared; the write methods, emit and flush throw once it is set.
     */
    public boolean closed;

    public RealBufferedSink(Sink sink) {
        this.sink = sink;

        this.buffer = new Buffer();
    }

    @Override
    public BufferedSink writeUtf8(String string) {
        Intrinsics.checkNotNullParameter(string, "string");
        if (!!this.closed) {
            throw new IllegalStateException("closed".toString());
        }
        this.buffer.writeUtf8(string);
        // Returns this sink through emitCompleteSegments, so calls can be chained.
        return emitCompleteSegments();
    }

    @Override
    public BufferedSink write2(byte[] source, int offset, int byteCount) {
        Intrinsics.checkNotNullParameter(source, "source");
        if (!!this.closed) {
            throw new IllegalStateException("closed".toString());
        }
        this.buffer.write(source, offset, byteCount);
        return emitCompleteSegments();
    }

    @Override
    public BufferedSink writeDecimalLong(long v) {
        if (!!this.closed) {
            throw new IllegalStateException("closed".toString());
        }
        this.buffer.writeDecimalLong(v);
        return emitCompleteSegments();
    }

    @Override
    public BufferedSink writeBytes(byte[] source) {
        Intrinsics.checkNotNullParameter(source, "source");
        if (!!this.closed) {
            throw new IllegalStateException("closed".toString());
        }
        this.buffer.write(source);
        return emitCompleteSegments();
    }

    @Override
    public BufferedSink writeLong(long v) {
        if (!!this.closed) {
            throw new IllegalStateException("closed".toString());
        }
        this.buffer.writeLong(v);
        return emitCompleteSegments();
    }

    @Override
    public void close() {
        // A second close does nothing, so closing twice is allowed.
        if (this.closed) {
            return;
        }
        // Keeps the first failure, so the sink is still closed even when the final write fails.
        Throwable th = null;
        try {
            Buffer buffer = this.buffer;
            long size = buffer.size;
            if (size > 0) {
                // Writes everything left, not only complete segments, so no buffered bytes are
                // lost on close.
                this.sink.write(buffer, size);
            }
        } catch (Throwable th2) {
            th = th2;
        }
        try {
            this.sink.close();
        } catch (Throwable th3) {
            // A failure from close is reported only if the write did not already fail.
            if (th == null) {
                th = th3;
            }
        }
        // The sink is marked closed even when a step failed, and then the first failure is
        // rethrown unchanged.
        this.closed = true;
        if (th != null) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public void flush() {
        if (!!this.closed) {
            throw new IllegalStateException("closed".toString());
        }
        Buffer buffer = this.buffer;
        long size = buffer.size;
        if (size > 0) {
            this.sink.write(buffer, size);
        }
        // Flushes the wrapped sink after pushing the whole buffer, so the data reaches it in
        // order.
        this.sink.flush();
    }

    @Override
    public boolean isOpen() {
        return !this.closed;
    }

    @Override
    public Buffer buffer2() {
        return this.buffer;
    }

    @Override
    public long writeAll(Source source) {
        Intrinsics.checkNotNullParameter(source, "source");
        long total = 0;
        while (true) {
            // Reads up to 8192 bytes per call; e.g. reads of 8192 and 1808 followed by -1 return a
            // total of 10000.
            long read = source.read(this.buffer, 8192);
            if (read == -1) {
                return total;
            }
            total += read;
            // Pushes complete segments after each read, so the buffer does not grow to hold the
            // whole source.
            emitCompleteSegments();
        }
    }

    @Override
    public BufferedSink emit() {
        if (!!this.closed) {
            throw new IllegalStateException("closed".toString());
        }
        Buffer buffer = this.buffer;
        long size = buffer.size;
        if (size > 0) {
            // Unlike flush, emit does not flush the wrapped sink.
            this.sink.write(buffer, size);
        }
        return this;
    }

    @Override
    public BufferedSink writeInt(int v) {
        if (!!this.closed) {
            throw new IllegalStateException("closed".toString());
        }
        this.buffer.writeInt(v);
        return emitCompleteSegments();
    }

    @Override
    public BufferedSink writeByteString(ByteString byteString) {
        Intrinsics.checkNotNullParameter(byteString, "byteString");
        if (!!this.closed) {
            throw new IllegalStateException("closed".toString());
        }
        this.buffer.write(byteString);
        return emitCompleteSegments();
    }

    @Override
    public BufferedSink writeByte(int v) {
        if (!!this.closed) {
            throw new IllegalStateException("closed".toString());
        }
        this.buffer.writeByte(v);
        return emitCompleteSegments();
    }

    @Override
    public Timeout timeout() {
        return this.sink.timeout();
    }

    @Override
    public String toString() {
        return StringBuilders.newBuilder("buffer(").append(this.sink).append(')').toString();
    }

    @Override
    public BufferedSink writeShort(int s) {
        if (!!this.closed) {
            throw new IllegalStateException("closed".toString());
        }
        this.buffer.writeShort(s);
        return emitCompleteSegments();
    }

    @Override
    public int write(ByteBuffer source) {
        Intrinsics.checkNotNullParameter(source, "source");
        if (!!this.closed) {
            throw new IllegalStateException("closed".toString());
        }
        // Returns the number of bytes taken from the ByteBuffer.
        int write = this.buffer.write(source);
        emitCompleteSegments();
        return write;
    }

    @Override
    public BufferedSink emitCompleteSegments() {
        if (!!this.closed) {
            throw new IllegalStateException("closed".toString());
        }
        // Only whole segments are written; a partial last segment stays buffered for later writes.
        long count = this.buffer.completeSegmentByteSize();
        if (count > 0) {
            this.sink.write(this.buffer, count);
        }
        return this;
    }

    @Override
    public void write(Buffer source, long byteCount) {
        Intrinsics.checkNotNullParameter(source, "source");
        if (!!this.closed) {
            throw new IllegalStateException("closed".toString());
        }
        this.buffer.write(source, byteCount);
        emitCompleteSegments();
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked at runtime, so the original throwable, checked or not, propagates
        // and the return value is never reached.
        throw (T) thrown;
    }

}
