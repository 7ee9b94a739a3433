/*
 * Adapts an in-memory byte array as a Glide model: buildLoadData pairs a UriWrapper built from the
 * array, used as the source key, with a fetcher that turns the bytes into data through a
 * DataConverter. The two nested factories build loaders whose converters give an InputStream or a
 * ByteBuffer over the same array. Loading is synchronous and local, and nothing is held open, so
 * cleanup and cancel have no work.
 */
package app.reward;

import com.bumptech.glide.load.model.ModelLoader.LoadData;
import androidx.recyclerview.widget.AsyncListUtil.DataCallback;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.model.ModelLoader;
import androidx.annotation.NonNull;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class ByteArrayLoader<Data> implements ModelLoader<byte[], Data> {

    /**
     * Shared by every fetcher this loader builds; it fixes the output type and how bytes become
     * that type.
     */
    public final DataConverter<Data> fetcherFactory;

    public ByteArrayLoader(DataConverter<Data> converter) {
        this.fetcherFactory = converter;
    }


    @Override
    public LoadData buildLoadData(@NonNull byte[] model, int width, int height, @NonNull RequestOptions options) {
        return new LoadData<>(new UriWrapper(model), new ByteArrayFetcher<>(model, fetcherFactory));
    }

    @Override
    public boolean handles(@NonNull byte[] model) {
        // Every byte array is accepted, including an empty one.
        return true;
    }

    public static class ByteArrayStreamFactory implements ModelLoaderProvider<byte[], InputStream> {

        @NonNull
        @Override
        public ModelLoader<byte[], InputStream> build(@NonNull LoadRequest loadRequest) {
            return new ByteArrayLoader<>(new DataConverter<InputStream>() {
                @Override
                public Class<InputStream> getDataClass() {
                    return InputStream.class;
                }

                @Override
                public InputStream convert(byte[] model) {
                    // The stream reads the array in place without copying it, so later writes to
                    // the array show through.
                    return new ByteArrayInputStream(model);
                }
            });
        }
    }

    public static class ByteArrayBufferFactory implements ModelLoaderProvider<byte[], ByteBuffer> {

        @NonNull
        @Override
        public ModelLoader<byte[], ByteBuffer> build(@NonNull LoadRequest loadRequest) {
            return new ByteArrayLoader<ByteBuffer>(new DataConverter<ByteBuffer>() {
                @Override
                public Class<ByteBuffer> getDataClass() {
                    return ByteBuffer.class;
                }

                @Override
                public ByteBuffer convert(byte[] model) {
                    // The buffer shares the array, starting at position 0 with its limit at the
                    // array length.
                    return ByteBuffer.wrap(model);
                }
            });
        }
    }

    public interface DataConverter<Data> {
        Class<Data> getDataClass();

        Data convert(byte[] model);
    }

    public static class ByteArrayFetcher<Data> implements DataFetcher<Data> {
        public final byte[] bytes;
        public final DataConverter<Data> converter;

        public ByteArrayFetcher(byte[] bytes, DataConverter<Data> converter) {
            this.bytes = bytes;
            this.converter = converter;
        }


        @NonNull
        @Override
        public Class<Data> getDataType() {
            return converter.getDataClass();
        }

        @Override
        public void cleanup() {

        }

        @Override
        public void cancel() {

        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super Data> callback) {
            // The callback runs on the calling thread before loadData returns; an exception thrown
            // by convert reaches the caller, not the callback.
            callback.onDataReady(converter.convert(bytes));
        }
    }

}
