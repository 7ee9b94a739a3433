/*
 * Fills a GIF screen descriptor from a reader in stream order: width, height, a packed flags byte
 * and a background index, then one byte that is dropped. The read order must match the stream
 * layout.
 */
package app.dorneren.async;

import com.github.penfeizhou.animation.gif.io.GifReader;

import java.io.IOException;

public class ScreenDescriptor implements GifPart {
    public byte backgroundIndex;
    public int height;
    public byte packedFields;
    public int width;

    @Override
    public void read(GifReader gifReader) throws IOException {
        this.width = gifReader.a();
        this.height = gifReader.a();
        this.packedFields = gifReader.peek();
        this.backgroundIndex = gifReader.peek();
        // the remaining byte is read and ignored
        gifReader.peek();
    }
}
