/*
 * Writes 32-bit ints one byte at a time into the inherited buffer, most significant byte first or
 * last. Each newly allocated ByteBuffer is also set to big-endian order.
 */
package app.reward;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ByteBufferWriter extends BufferWriter {
    public ByteBufferWriter() {
        super(2);
    }

    @Override
    public void allocate(int i) {
        super.allocate(i);
        ((ByteBuffer) this.buffer).order(ByteOrder.BIG_ENDIAN);
    }

    /**
     * 0x01020304 is written as 01 02 03 04, and putIntLittleEndian writes 04 03 02 01; the
     * explicit shifts fix the order whatever the buffer's own setting.
     */
    public void putIntBigEndian(int i) {
        writeByte((byte) ((i >> 24) & 255));
        writeByte((byte) ((i >> 16) & 255));
        writeByte((byte) ((i >> 8) & 255));
        writeByte((byte) (i & 255));
    }

    public void putIntLittleEndian(int i) {
        writeByte((byte) (i & 255));
        writeByte((byte) ((i >> 8) & 255));
        writeByte((byte) ((i >> 16) & 255));
        writeByte((byte) ((i >> 24) & 255));
    }
}
