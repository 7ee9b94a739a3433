/*
 * Glide model loader that turns a File model into a ByteBuffer holding the whole file's contents.
 * The nested factory creates the loader when Glide builds its loader chain. Each request gets
 * LoadData keyed by the File and a FileByteBufferFetcher that reads the file and reports success
 * or failure to Glide's callback.
 */
package app.reward;

import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.model.ModelLoader;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public class FileByteBufferModelLoader implements ModelLoader<File, ByteBuffer> {

  @Override
  public ModelLoader.LoadData<ByteBuffer> buildLoadData(@NonNull File model, int width, int height,
      @NonNull Options options) {
    // The File itself serves as the cache key, so two requests for equal File objects share cached
    // results. Width, height and options do not affect the key.
    return new ModelLoader.LoadData<>(new ObjectKey(model), new FileByteBufferFetcher(model));
  }

  @Override
  public boolean handles(@NonNull File model) {
    // Accepts every File, so Glide always selects this loader for File-to-ByteBuffer requests.
    return true;
  }

  /** Factory for loading {@link ByteBuffer}s from {@link File}s. */
  public static class FileByteBufferLoaderFactory implements ModelLoaderFactory<File, ByteBuffer> {

    @NonNull
    @Override
    public ModelLoader<File, ByteBuffer> build(
        @NonNull MultiModelLoaderFactory multiFactory) {
      return new FileByteBufferModelLoader();
    }
  }

  public static final class FileByteBufferFetcher implements DataFetcher<ByteBuffer> {
    public final File file;

    public FileByteBufferFetcher(File file) {
      this.file = file;
    }

    @Override
    public void loadData(@NonNull Priority priority,
        @NonNull DataFetcher.DataCallback<? super ByteBuffer> callback) {
      try {
        // Reads the file on the thread Glide calls loadData on. Exactly one callback fires:
        // onDataReady with the buffer, or onLoadFailed with the IOException.
        ByteBuffer result = ByteBufferUtil.fromFile(file);
        callback.onDataReady(result);
      } catch (IOException e) {
        // Logs only when debug logging is enabled for this tag.
        if (Log.isLoggable("ByteBufferFileLoader", Log.DEBUG)) {
          Log.d("ByteBufferFileLoader", "Failed to obtain ByteBuffer for file", e);
        }
        callback.onLoadFailed(e);
      }
    }

    @Override
    public void cleanup() {
      // Do nothing.
    }

    @Override
    public void cancel() {
      // Do nothing.
    }

    @NonNull
    @Override
    public Class<ByteBuffer> getDataClass() {
      return ByteBuffer.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
      // Marks the data as coming from local storage.
      return DataSource.LOCAL;
    }
  }
}
