/*
 * Rebuilds one frame as a standalone PNG in a shared buffer so that BitmapFactory can decode it.
 * writeImage first adds up the output size. It then writes the signature, a header chunk from the
 * frame size and extraData, chunks copied from the source reader, the frame's data chunks
 * rewritten as plain data chunks, and the end chunk. renderFrame decodes that buffer and draws the
 * result at the frame's offset.
 */
package app.reward;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;

public class PngChunkWriter extends FrameDecoder {
    public byte[] extraData;
    public static final byte[] PNG_SIGNATURE = {-119, 80, 78, 71, 13, 10, 26, 10};
    public static final byte[] IEND_CHUNK = {0, 0, 0, 0, 73, 69, 78, 68, -82, 66, 96, -126};
    public List<ChunkHeader> ancillaryChunks = new ArrayList();
    public List<ChunkHeader> preChunks = new ArrayList();
    public final byte bitDepth;
    public final byte colorType;
    /**
     * One CRC32 per thread, created on first use and reset before each checksum, so threads never
     * share one.
     */
    public static ThreadLocal<CRC32> crcThreadLocal = new ThreadLocal<>();

    public PngChunkWriter(ChunkReader chunkReader, FrameControlChunk frameControl) {
        super(chunkReader);
        this.colorType = frameControl.colorType;
        this.bitDepth = frameControl.bitDepth;
        // Frame delay in milliseconds from numerator / denominator seconds, with a zero
        // denominator read as 100. 1/30 gives 33 and 1/0 gives 10. Anything under 10, such as 0,
        // becomes 100.
        this.frameCount = (frameControl.delayNumerator * 1000) / (frameControl.delayDenominator == 0 ? (short) 100 : frameControl.delayDenominator);
        if (this.frameCount < 10) {
            this.frameCount = 100;
        }
        this.width = frameControl.width;
        this.height = frameControl.height;
        // loopCount and currentFrame are used by renderFrame as the x and y offsets for drawing
        // the frame.
        this.loopCount = frameControl.loopCount;
        this.currentFrame = frameControl.currentFrame;
    }

    // Builds a standalone PNG for this frame in the buffer and returns its length.
    public final int writeImage(ByteBufferWriter byteBufferWriter) throws IOException {
        // 33 bytes cover the signature (8) plus the header chunk: length word, type, 13 data bytes
        // and CRC, 4 + 4 + 13 + 4.
        int i = 33;
        for (ChunkHeader chunkHeader : this.preChunks) {
            // A copied chunk takes its data length (flags) plus 12 for its length word, type and
            // CRC.
            i += chunkHeader.flags + 12;
        }
        for (ChunkHeader chunkHeader2 : this.ancillaryChunks) {
            if (chunkHeader2 instanceof DataChunk) {
                i += chunkHeader2.flags + 12;
            } else if (chunkHeader2 instanceof FrameDataChunk) {
                // A frame data chunk loses its 4-byte sequence number but keeps a length word,
                // type and CRC, so it adds flags - 4 + 12 = flags + 8.
                i += chunkHeader2.flags + 8;
            }
        }
        int length = i + IEND_CHUNK.length;
        byteBufferWriter.reset(length);
        ByteBuffer byteBuffer = (ByteBuffer) byteBufferWriter.byteBuffer;
        byte[] bArr = PNG_SIGNATURE;
        byteBuffer.put(bArr);
        byteBufferWriter.putIntBigEndian(13);
        int intLittleEndian = byteBufferWriter.position();
        byteBufferWriter.putIntLittleEndian(HeaderChunk.ID);
        byteBufferWriter.putIntBigEndian(this.width);
        byteBufferWriter.putIntBigEndian(this.height);
        // Width and height fill 8 of the declared 13 data bytes, so extraData must be 5 bytes for
        // the length and the 17-byte CRC to line up.
        byteBufferWriter.putBytes(this.extraData);
        CRC32 crc32 = crcThreadLocal.get();
        if (crc32 == null) {
            crc32 = new CRC32();
            crcThreadLocal.set(crc32);
        }
        crc32.reset();
        crc32.update(byteBufferWriter.array(), intLittleEndian, 17);
        byteBufferWriter.putIntBigEndian((int) crc32.getValue());
        // Each chunk is re-read from the source by rewinding the reader and skipping to its stored
        // offset (count), then copied whole into the buffer.
        for (ChunkHeader chunkHeader : this.preChunks) {
            if (!(chunkHeader instanceof AnimationControlChunk)) {
                ((ChunkReader) this.reader).reset();
                ((ChunkReader) this.reader).skip(chunkHeader.count);
                ((ChunkReader) this.reader).read(byteBufferWriter.array(), byteBufferWriter.position(), chunkHeader.flags + 12);
                byteBufferWriter.skip(chunkHeader.flags + 12);
            }
        }
        for (ChunkHeader chunkHeader2 : this.ancillaryChunks) {
            if (chunkHeader2 instanceof DataChunk) {
                ((ChunkReader) this.reader).reset();
                ((ChunkReader) this.reader).skip(chunkHeader2.count);
                ((ChunkReader) this.reader).read(byteBufferWriter.array(), byteBufferWriter.position(), chunkHeader2.flags + 12);
                byteBufferWriter.skip(chunkHeader2.flags + 12);
            } else if (chunkHeader2 instanceof FrameDataChunk) {
                // Rewrite the frame data chunk as a plain data chunk, dropping its sequence number.
                byteBufferWriter.putIntBigEndian(chunkHeader2.flags - 4);
                // The position before the new type is kept for the CRC. The source is then read
                // past its length word, type and sequence number (12 bytes), so only the flags - 4
                // data bytes are copied.
                int intLittleEndian2 = byteBufferWriter.position();
                byteBufferWriter.putIntLittleEndian(DataChunk.ID);
                ((ChunkReader) this.reader).reset();
                ((ChunkReader) this.reader).skip(chunkHeader2.count + 4 + 4 + 4);
                ((ChunkReader) this.reader).read(byteBufferWriter.array(), byteBufferWriter.position(), chunkHeader2.flags - 4);
                byteBufferWriter.skip(chunkHeader2.flags - 4);
                crc32.reset();
                crc32.update(byteBufferWriter.array(), intLittleEndian2, chunkHeader2.flags);
                byteBufferWriter.putIntBigEndian((int) crc32.getValue());
            }
        }
        ((ByteBuffer) byteBufferWriter.byteBuffer).put(IEND_CHUNK);
        return length;
    }

    @Override
    public Bitmap renderFrame(Canvas canvas, Paint paint, int i, Bitmap bitmap, FrameBuffer frameBuffer) {
        Bitmap decodeByteArray;
        Bitmap bitmap2 = null;
        ByteBufferWriter byteBufferWriter = (ByteBufferWriter) frameBuffer;
        try {
            int writeImage = writeImage(byteBufferWriter);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = false;
            options.inSampleSize = i;
            options.inMutable = true;
            options.inBitmap = bitmap;
            byte[] data = byteBufferWriter.array();
            try {
                decodeByteArray = BitmapFactory.decodeByteArray(data, 0, writeImage, options);
            } catch (IllegalArgumentException unused) {
                // The given bitmap could not be reused, decode into a new one.
                BitmapFactory.Options options2 = new BitmapFactory.Options();
                options2.inJustDecodeBounds = false;
                options2.inSampleSize = i;
                options2.inMutable = true;
                decodeByteArray = BitmapFactory.decodeByteArray(data, 0, writeImage, options2);
            }
            bitmap2 = decodeByteArray;
            // The offset is divided by the sample size to match the scaled bitmap: an offset of 40
            // at sample size 2 draws at 20.
            canvas.drawBitmap(bitmap2, this.loopCount / (float) i, this.currentFrame / (float) i, paint);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap2;
    }
}
