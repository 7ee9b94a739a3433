/*
 * A Closeable byte source whose read takes a destination Buffer and a byte count, with an okio
 * Timeout for its operations.
 */
package app.dorneren.async;

import okio.Timeout;
import java.io.Closeable;
import java.io.IOException;

public interface Source extends Closeable {
    @Override
    void close() throws IOException;

    long read(Buffer sink, long byteCount) throws IOException;

    Timeout timeout();
}
