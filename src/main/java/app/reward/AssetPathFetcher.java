package app.reward;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.DataSource;
import android.content.res.AssetManager;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * A {@link DataFetcher} that fetches data from a local Asset using an {@link
 * android.content.res.AssetManager}.
 *
 * @param <T> The type of the data that will be opened for reading from the asset path.
 */
public abstract class AssetPathFetcher<T> implements DataFetcher<T> {
    public final String assetPath;
    public final AssetManager assetManager;
    public T data;

    public AssetPathFetcher(AssetManager assetManager, String assetPath) {
        this.assetManager = assetManager;
        this.assetPath = assetPath;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super T> callback) {

        try {
            // Assigned before the callback, so cleanup can still close it if onDataReady throws.
            // On failure, data keeps its previous value, which is null on a first load.
            data = openAsset(assetManager, assetPath);
            callback.onDataReady(data);
        } catch (IOException e) {
            // Logs only when the tag is loggable at DEBUG. The failure reaches the callback either
            // way.
            if (Log.isLoggable("AssetPathFetcher", Log.DEBUG)) {
                Log.d("AssetPathFetcher", "Failed to load data from asset manager", e);
            }
            callback.onLoadFailed(e);
        }
    }

    @Override
    public void cleanup() {
        // Only an asset that was opened gets closed. data is never cleared, so a second cleanup
        // closes it again.
        if (data == null) {
            return;
        }
        try {
            closeData(data);
        } catch (IOException e) {
            // Ignored.
        }
    }

    @Override
    public void cancel() {
        // Do nothing.
    }

    /**
     * Returns {@link DataSource#LOCAL}.
     */
    @NonNull
    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }

    /**
     * Opens a data type for reading from the asset at the given asset path.
     *
     * @param assetPath The path to the asset in the asset manager.
     * @param assetManager The {@link AssetManager} to use to open the path.
     */
    public abstract T openAsset(AssetManager assetManager, String assetPath)
            throws IOException;
    /**
     * Close the given data.
     *
     * @param data The data to close.
     */
    public abstract void closeData(T data) throws IOException;
}
