/*
 * GIF block that reads chunks one after another into frames until the reader yields an end chunk.
 */
package app.dorneren.async;

import app.reward.GifBlock;
import com.github.penfeizhou.animation.gif.io.GifReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GifChunkList extends GifBlock {

    public List<GifChunk> frames = new ArrayList<>();

    @Override
    public void read(GifReader gifReader) throws IOException {
        while (true) {
            GifChunk gifChunk = GifChunk.readChunk(gifReader);
            // The end chunk ends the loop and is not added to frames.
            if (!gifChunk.isEnd()) {
                frames.add(gifChunk);
            } else {
                return;
            }
        }
    }

}
