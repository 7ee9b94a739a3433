/*
 * Reads one animation frame chunk of a WebP stream: the frame's position, size, duration and flag
 * byte, then the nested chunks up to the frame's end, keeping the image chunk.
 */
package app.reward;

import java.io.IOException;

public class AnimationFrameChunk extends Chunk {

    public static final int FOURCC = Chunk.fourCc("ANMF");
    public byte flags;
    public FrameImageChunk imageChunk;
    public int x, y, width, height, duration;

    @Override
    public void readBody(WebpReader reader) throws IOException {
        int available = reader.available();
        this.x = reader.readInt24();
        this.y = reader.readInt24();
        this.width = reader.readDimension();
        this.height = reader.readDimension();
        this.duration = reader.readInt24();
        this.flags = reader.peek();
        // Sub-chunks follow until this frame's payload is consumed.
        long end = available - this.size;
        while (reader.available() > end) {
            Chunk chunk = ChunkParser.parse(reader);
            if (chunk instanceof FrameImageChunk) {
                this.imageChunk = (FrameImageChunk) chunk;
            } else if (chunk instanceof AlphaChunk) {
                AlphaChunk alphaChunk = (AlphaChunk) chunk;
            } else if (chunk instanceof BitstreamChunk) {
                BitstreamChunk bitstreamChunk = (BitstreamChunk) chunk;
            }
        }
    }
}
