/*
 * Writes little-endian integers and four-character codes one byte at a time through the
 * superclass's writeByte. Each character keeps only its low 8 bits. A null, empty or wrong-length
 * code calls pad(4) instead.
 */
package app.dorneren.async;

import android.text.TextUtils;

public class ByteBufferWriter extends ByteWriter {

    public ByteBufferWriter() {
        super(6);
    }

    public void writeFourCharCode(String str) {
        if (TextUtils.isEmpty(str) || str.length() != 4) {
            pad(4);
            return;
        }
        writeByte((byte) (str.charAt(0) & 255));
        writeByte((byte) (str.charAt(1) & 255));
        writeByte((byte) (str.charAt(2) & 255));
        writeByte((byte) (str.charAt(3) & 255));
    }

    /**
     * Keeps only the low 24 bits, lowest byte first: 0x123456 is written as 0x56, 0x34, 0x12.
     */
    public void writeInt24(int value) {
        writeByte((byte) (value & 255));
        writeByte((byte) ((value >> 8) & 255));
        writeByte((byte) ((value >> 16) & 255));
    }

    public void writeInt32(int value) {
        writeByte((byte) (value & 255));
        writeByte((byte) ((value >> 8) & 255));
        writeByte((byte) ((value >> 16) & 255));
        writeByte((byte) ((value >> 24) & 255));
    }
}
