/*
 * Reads GIF data sub-blocks: a size byte, then that many bytes skipped, with a zero size marking
 * the end.
 */
package app.reward;

import com.github.penfeizhou.animation.gif.io.GifReader;

import java.io.IOException;

public class GifBlock implements ReadableBlock {
    public static final GifBlock TERMINATOR = new GifBlock(0);
    public final int length;

    public GifBlock(int i) {
        this.length = i;
    }

    public static GifBlock readBlock(GifReader gifReader) throws IOException {
        // Masking with 255 reads the size byte as unsigned, giving lengths 0 to 255.
        int read = gifReader.peek() & 255;
        if (read == 0) {
            // A zero size returns the shared TERMINATOR instead of a new object.
            return TERMINATOR;
        }
        GifBlock gifBlock = new GifBlock(read);
        gifReader.position();
        gifReader.skip(read);
        return gifBlock;
    }

    @Override 
    public void skipData(GifReader gifReader) throws IOException {
        gifReader.skip(this.length);
    }

    public boolean isTerminator() {
        // Compares identity, so only the shared instance counts; a new GifBlock(0) does not.
        return this == TERMINATOR;
    }
}
