/*
 * Does two jobs. As a transcoder it turns an animated GIF resource into a resource holding its raw
 * encoded bytes. As a value parser it reads a point from JSON and scales both coordinates. One
 * shared instance is kept in INSTANCE.
 */
package app.reward;

import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.airbnb.lottie.parser.JsonUtils;
import com.airbnb.lottie.parser.ValueParser;
import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

public class PointValueConverter implements Transcoder, ValueParser {
    public static final int DEFAULT_VALUE = 0;
    public static final PointValueConverter INSTANCE = new PointValueConverter();

    @Override
    @Nullable
    public CachedResource transform(@NonNull CachedResource resource, @NonNull DecodeOptions options) {
        ByteBuffer buffer = ((AnimatedGifDrawable) resource.get()).state.frameLoader.decoder.getData().asReadOnlyBuffer();
        AtomicReference bufferRef = BufferUtils.bufferRef;
        BufferUtils.SafeArray safeArray = !buffer.isReadOnly() && buffer.hasArray() ? new BufferUtils.SafeArray(buffer.array(), buffer.arrayOffset(), buffer.limit()) : null;
        byte[] bytes;
        // The backing array is used directly only when it covers exactly the buffer's content.
        if (safeArray != null && safeArray.offset == 0 && safeArray.limit == safeArray.data.length) {
            bytes = buffer.array();
        } else {
            // The copy path rewinds to position 0 and copies limit bytes, so the result covers the
            // whole content wherever the source position stood. A limit of 4096 gives a 4096-byte
            // array.
            ByteBuffer copy = buffer.asReadOnlyBuffer();
            bytes = new byte[copy.limit()];
            ((Buffer) copy).position(0);
            copy.get(bytes);
        }
        return new BytesResource(bytes);
    }

    /**
     * Tokens 1 and 3 go to JsonUtils.jsonToPoint. Token 7 reads two doubles in turn and skips any
     * values left after them. Any other token throws, naming the token. Example: values 2.0 and
     * 3.0 at scale 2 give PointF(4, 6).
     */
    @Override
    public Object parsePoint(JsonTokenReader reader, float scale) throws JsonReadException {
        int token = reader.peekToken();
        PointF point;
        if (token == 1) {
            point = JsonUtils.jsonToPoint(reader, scale);
        } else if (token == 3) {
            point = JsonUtils.jsonToPoint(reader, scale);
        } else {
            if (token != 7) {
                throw new IllegalArgumentException("Cannot convert json to point. Next token is " + JsonTokens.name(token));
            }
            point = new PointF(((float) reader.nextDouble()) * scale, ((float) reader.nextDouble()) * scale);
            while (reader.hasNext()) {
                reader.skipValue();
            }
        }
        return point;
    }
}
