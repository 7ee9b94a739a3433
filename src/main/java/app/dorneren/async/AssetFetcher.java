package app.dorneren.async;

import com.bumptech.glide.load.model.ByteArrayLoader.Fetcher;
import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

/**
 * Fetches data from the given asset path, either as a {@link ParcelFileDescriptor}
 * or as an {@link InputStream}, depending on the fetcher type.
 *
 * @param <T> The type of data that will be obtained for the given asset.
 */
public abstract class AssetFetcher<T> implements Fetcher<T> {
    public T data;
    public final AssetManager assetManager;
    public final String assetPath;

    public AssetFetcher(AssetManager assetManager, String assetPath) {
        this.assetManager = assetManager;
        this.assetPath = assetPath;
    }

    /**
     * The opened resource is kept in data so that cleanup can close it later. An IOException goes
     * to onLoadFailed instead of being thrown.
     */
    @Override
    public void loadData(LoadPriority priority,
                         Fetcher.Callback<? super T> callback) {
        try {
            Object resource;
            // type 0 opens a file descriptor, any other type opens a stream
            switch (((TypedAssetFetcher) this).type) {
                case 0:
                    resource = assetManager.openFd(assetPath).getParcelFileDescriptor();
                    break;
                default:
                    resource = assetManager.open(assetPath);
                    break;
            }
            data = (T) resource;
            callback.onDataReady((T) resource);
        } catch (IOException e) {
            if (Log.isLoggable("AssetPathFetcher", Log.DEBUG)) {
                Log.d("AssetPathFetcher", "Failed to load data from asset manager", e);
            }
            callback.onLoadFailed(e);
        }
    }

    /**
     * Closes whatever loadData opened, using the same type switch. Does nothing if loading failed
     * or never ran, and ignores errors on close.
     */
    @Override
    public void cleanup() {
        T data = this.data;
        if (data == null) {
            return;
        }
        try {
            switch (((TypedAssetFetcher) this).type) {
                case 0:
                    ((ParcelFileDescriptor) data).close();
                    break;
                default:
                    ((InputStream) data).close();
                    break;
            }
        } catch (IOException e) {
            // Ignored.
        }
    }

    @Override
    public void cancel() {
        // Do nothing.
    }

    @Override
    public DataOrigin getDataSource() {
        return DataOrigin.LOCAL;
    }
}
