package app.reward;

import kotlin.text.Charsets;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * Reads lines ended by LF or CRLF from an ASCII stream; readLine and close lock on the stream.
 */
public class LineReader implements Closeable {
    public final InputStream in;

    public final Charset charset;

    public byte[] buf;

    public int pos;

    public int end;

    public LineReader(InputStream in, Charset charset) {
        // A null charset throws NullPointerException; only US-ASCII is accepted.
        if (charset == null) throw null;
        if (!charset.equals(Charsets.US_ASCII)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }

        this.in = in;
        this.charset = charset;
        // A null buf marks the reader as closed.
        buf = new byte[8192];
    }

    /**
     * End of stream throws EOFException; pos and end change only after a successful read.
     */
    public final void fill() throws IOException {
        int result = in.read(buf, 0, buf.length);
        if (result == -1) {
            throw new EOFException();
        }
        pos = 0;
        end = result;
    }

    public String readLine() throws IOException {
        // Read more data if we are at the end of the buffered data.
        // Though it's an error to read after an exception, we will let {@code fill()} throw
        // again if that happens; thus we need to handle end < 0 as well as end == -1 (done).
        synchronized(in) {
            if (buf == null) {
                throw new IOException("LineReader is closed");
            }
            if (pos >= end) {
                fill();
            }
            // Try to find LF in the buffered data and return the line if successful.
            for (int i = pos; i != end; ++i) {
                if (buf[i] == '\n') {
                    // A CR is stripped only when it directly precedes the LF in this chunk.
                    int lineEnd = (i != pos && buf[i - 1] == '\r') ? i - 1 : i;
                    String res = new String(buf, pos, lineEnd - pos, charset.name());
                    pos = i + 1;

                    return res;
                }
            }

            // Let's anticipate up to 80 characters on top of those already read.
            ByteArrayOutputStream out = new ByteArrayOutputStream(end - pos + 80) {
                @Override public String toString() {
                    // Strips a CR that ended up at the end of the collected bytes, e.g. one split
                    // from its LF across chunks.
                    int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e);
                    }
                }
            };

            while (true) {
                // The remaining bytes are copied first because fill overwrites buf from index 0.
                out.write(buf, pos, end - pos);
                // Mark unterminated line in case fill() throws EOFException or IOException.
                end = -1;
                fill();
                // Try to find LF in the buffered data and return the line if successful.
                for (int i = pos; i != end; ++i) {
                    if (buf[i] == '\n') {
                        // Skips the write when the LF is the first byte of the new chunk.
                        if (i != pos) {
                            out.write(buf, pos, i - pos);
                        }
                        pos = i + 1;
                        // Bytes of an unterminated last line are discarded when fill throws at end
                        // of stream.
                        return out.toString();
                    }
                }
            }
        }
    }

    @Override
    public void close() throws IOException {
        synchronized(in) {
            // Repeated close calls close the stream only once.
            if (buf != null) {
                buf = null;
                in.close();
            }
        }
    }

}
