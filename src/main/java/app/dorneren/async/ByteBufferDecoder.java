/*
 * Decodes a ByteBuffer into a frame animation by trying three format parsers. handles accepts the
 * buffer when any parser matches whose format is not switched off in the options. decode builds
 * the frame decoder for the first matching format, checking primary, then secondary, then
 * tertiary, and wraps it with the buffer's limit as its size.
 */
package app.dorneren.async;

import androidx.emoji2.text.MetadataListReader.ByteBufferReader;
import app.reward.FrameDecoder;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Decodes frame animations from {@link java.nio.ByteBuffer}s.
 */
public class ByteBufferDecoder implements SourceDecoder {

    /**
     * Resource wrapper around a decoded FrameDecoder; recycle releases that decoder, and getSize
     * reports the size given at construction.
     */
    public static class DecoderResource implements ResourceHolder {
        public final FrameDecoder drawable;
        public final int size;

        public DecoderResource(FrameDecoder gifDrawable, int size) {
            this.drawable = gifDrawable;
            this.size = size;
        }

        @Override
        public int getSize() {
            return size;
        }

        @Override
        public void recycle() {
            drawable.release();
        }

        @Override
        public Class<FrameDecoder> getResourceClass() {
            return FrameDecoder.class;
        }

        @Override
        public Object get() {
            return drawable;
        }
    }

    @Override
    public boolean handles(Object source, DecodeOptions options) throws IOException {
        ByteBuffer buffer = (ByteBuffer) source;
        // && binds tighter than ||, so each parser is tried only when its disable option is false,
        // and evaluation stops at the first enabled format that matches.
        return !options.get(FrameFormatOptions.DISABLE_PRIMARY).booleanValue()
                && PrimaryFormatParser.matches(new ByteBufferReader(buffer))
                || !options.get(FrameFormatOptions.DISABLE_SECONDARY).booleanValue()
                && SecondaryFormatParser.matches(new ByteBufferReader(buffer))
                || !options.get(FrameFormatOptions.DISABLE_TERTIARY).booleanValue()
                && TertiaryFormatParser.matches(new ByteBufferReader(buffer));
    }

    @Override
    public ResourceHolder decode(Object source, int width, int height, DecodeOptions options) throws IOException {
        ByteBuffer order = (ByteBuffer) source;
        FrameDecoder gifDrawable = null;
        ByteBufferLoader provider =
                new ByteBufferLoader(this, order);
        if (PrimaryFormatParser.matches(new ByteBufferReader(order))){
            gifDrawable = new PrimaryFrameDecoder(provider, null);
        }
        else if (SecondaryFormatParser.matches(new ByteBufferReader(order))){
            gifDrawable = new SecondaryFrameDecoder(provider, null);
        } else if (TertiaryFormatParser.matches(new ByteBufferReader(order))) {
            gifDrawable = new TertiaryFrameDecoder(provider, null);
        }

        // The size is the buffer's limit, not its remaining bytes; when no format matched, the
        // method returns null.
        if (gifDrawable != null) {
            return new DecoderResource(gifDrawable, order.limit());
        } else {
            return null;
        }
    }
}
