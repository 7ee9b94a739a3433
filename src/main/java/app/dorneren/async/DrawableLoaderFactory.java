/*
 * A Glide ResourceDecoder that works in one of two forms. The context form decodes an InputStream
 * with Drawable.createFromResourceStream against that context's resources. The wrapping form turns
 * a ByteBuffer into a stream and passes it to the wrapped decoder, so both forms end in the same
 * stream decode.
 */
package app.dorneren.async;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.drawable.DrawableResource;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Glide decoder of an image into a Drawable, for the images that Glide's own decoders leave:
 * made with a context it reads streams at that context's density; made around another one it reads
 * byte buffers through that one.
 */
public final class DrawableLoaderFactory implements ResourceDecoder {
    private final Context context;
    private final DrawableLoaderFactory streamDecoder;

    public DrawableLoaderFactory(Context context) {
        this.context = context;
        this.streamDecoder = null;
    }

    public DrawableLoaderFactory(DrawableLoaderFactory streamDecoder) {
        this.context = streamDecoder.context;
        this.streamDecoder = streamDecoder;
    }

    @Override
    public boolean handles(Object source, Options options) {
        // Accepts every source, so Glide may pick this decoder for any input type it is registered
        // for.
        return true;
    }

    @Override
    public Resource decode(Object source, int width, int height, Options options) throws IOException {
        if (streamDecoder != null) {
            // In this form the source must be a ByteBuffer; width, height and options are passed
            // through unchanged.
            return streamDecoder.decode(ByteBufferUtil.toStream((ByteBuffer) source), width, height, options);
        }
        Drawable drawable = Drawable.createFromResourceStream(context.getResources(), null, (InputStream) source, null);
        // A stream that does not decode gives null, which Glide reads as this decoder producing no
        // result.
        return drawable == null ? null : new DrawableResource<Drawable>(drawable) {
            @Override
            public Class<Drawable> getResourceClass() {
                return Drawable.class;
            }

            @Override
            public int getSize() {
                // Estimates four bytes per pixel, so a 100x50 drawable reports 20000. If the
                // product is zero or negative, as when one side is 0 or -1, it reports 1, so the
                // cache never sees a size of zero or less.
                return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
            }

            // There is nothing to free here; the drawable is left to the garbage collector.
            @Override
            public void recycle() {
            }
        };
    }
}
