/*
 * Wraps an input stream so that readers see the first two bytes of the wrapped data, then a fixed
 * EXIF segment that ends in a chosen orientation byte, then the rest of the wrapped data. The
 * inserted bytes are never read from the wrapped stream. Only bytesRead decides whether a byte
 * comes from the table, the orientation field or the wrapped stream, so both read methods and skip
 * must keep it current.
 */
package app.reward;

import androidx.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

// 在流的前两个字节之后插入一段带方向标签的 EXIF 数据
public final class ExifOrientationStream extends FilterInputStream {

    // The first bytes of the EXIF segment.
    public static final byte[] JPEG_EXIF_SEGMENT_PREAMBLE_BYTES = {-1, -31, 0, 28, 69, 120, 105, 102, 0, 0, 77, 77, 0,
            0, 0, 0, 0, 8, 0, 1, 1, 18, 0, 2, 0, 0, 0, 1, 0};

    // Stream position of the orientation byte.
    public static final int SEGMENT_START_POSITION;

    static {
        SEGMENT_START_POSITION = 31;
    }

    // The orientation value written into the segment.
    public final byte orientation;

    // The number of bytes read or skipped so far.
    public int bytesRead;

    public ExifOrientationStream(InputStream in, int orientation) {
        super(in);
        // Accepts -1 through 8; any other value is rejected before anything is stored.
        if (orientation < -1 || orientation > 8) {
            throw new IllegalArgumentException(PrefUtils.buildKey("Cannot add invalid orientation: ", orientation));
        }

        this.orientation = (byte) orientation;
    }

    @Override
    public int read() throws IOException {
        int result;
        // Positions 0–1 and those past 31 come from the wrapped stream; positions 2 to 30 map to
        // table index bytesRead - 2, e.g. position 2 gives index 0 and position 30 gives index 28,
        // the table's last entry.
        if (bytesRead < 2 || bytesRead > SEGMENT_START_POSITION) {
            result = super.read();
        } else {
            if (bytesRead == SEGMENT_START_POSITION) {
                result = orientation & 0xff;
            } else {
                result = JPEG_EXIF_SEGMENT_PREAMBLE_BYTES[bytesRead - 2] & 0xff;
            }
        }

        // End of stream (-1) leaves the position unchanged.
        if (result != -1) {
            bytesRead++;
        }
        return result;
    }

    @Override
    public void mark(int readlimit) {
        // Marking is refused because the position counter only moves forward and cannot be
        // restored.
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    @Override
    public void reset() {
        throw new UnsupportedOperationException();
    }

    @Override
    public long skip(long byteCount) throws IOException {
        long skipped = super.skip(byteCount);
        if (skipped > 0) {
            // Skipped bytes count toward the position in the same way as bytes that were read.
            bytesRead += (int) skipped;
        }
        return skipped;
    }

    @Override
    public int read(@NonNull byte[] buffer, int offset, int length) throws IOException {
        int read;
        if (bytesRead > SEGMENT_START_POSITION) {
            read = super.read(buffer, offset, length);
        } else if (bytesRead == SEGMENT_START_POSITION) {
            // Only this one byte is returned, whatever the length, so the next call continues past
            // the segment.
            buffer[offset] = orientation;
            read = 1;
        } else if (bytesRead < 2) {
            // Reads no further than position 2, so the inserted segment starts exactly there; e.g.
            // from position 0 it asks for 2 bytes.
            read = super.read(buffer, offset, 2 - bytesRead);
        } else {
            // Copies the rest of the table, capped by length; e.g. at position 10 with length 100
            // it copies 31 - 10 = 21 bytes.
            read = Math.min(SEGMENT_START_POSITION - bytesRead, length);
            System.arraycopy(JPEG_EXIF_SEGMENT_PREAMBLE_BYTES, bytesRead - 2, buffer, offset, read);
        }
        if (read > 0) {
            bytesRead += read;
        }
        return read;
    }
}
