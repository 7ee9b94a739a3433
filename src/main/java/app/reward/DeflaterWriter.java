/*
 * Holds a buffer, a raw deflater and a sink that compresses into that buffer; closing the writer
 * closes the sink.
 */
package app.reward;

import java.io.Closeable;
import java.util.zip.Deflater;

public final class DeflaterWriter implements Closeable {
    public final boolean gzip;
    public final Buffer2 buffer;
    public final Deflater deflater;
    public final DeflaterSink deflaterSink;

    public DeflaterWriter(boolean gzip) {
        this.gzip = gzip;
        this.buffer = new Buffer2();
        // Level -1 is the default compression level, and nowrap true produces raw deflate output
        // with no zlib header or checksum.
        this.deflater = new Deflater(-1, true);
        this.deflaterSink = new DeflaterSink(buffer, deflater);
    }

    @Override
    public void close() {
        deflaterSink.close();
    }
}
