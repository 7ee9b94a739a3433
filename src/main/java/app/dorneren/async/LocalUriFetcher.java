/*
 * A Glide DataFetcher base that opens a Uri through a ContentResolver with the subclass's
 * openData. It keeps the opened resource in data and hands it to closeData during cleanup, and it
 * reports its source as LOCAL.
 */
package app.dorneren.async;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class LocalUriFetcher<T> implements DataFetcher<T> {
    public T data;
    public final ContentResolver contentResolver;
    public final Uri uri;

    public LocalUriFetcher(ContentResolver contentResolver, Uri uri) {
        this.contentResolver = contentResolver;
        this.uri = uri;
    }

    @Override
    public void cleanup() {
        T current = this.data;
        if (current != null) {
            // An IOException thrown while closing is ignored, so cleanup never throws it.
            try {
                closeData(current);
            } catch (IOException unused) {
            }
        }
    }

    @Override
    public void cancel() {
    }

    public abstract void closeData(T data) throws IOException;

    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }

    @Override
    public final void loadData(Priority priority, DataFetcher.DataCallback<? super T> callback) {
        try {
            // data is set before the callback runs, so cleanup can close it later. Only
            // FileNotFoundException is caught; any runtime exception from openData propagates.
            T openData = openData(this.uri, this.contentResolver);
            this.data = openData;
            callback.onDataReady(openData);
        } catch (FileNotFoundException e) {
            // Logs only when the tag is enabled at level 3 (DEBUG). The failure is reported to the
            // callback either way.
            if (Log.isLoggable("LocalUriFetcher", 3)) {
                Log.d("LocalUriFetcher", "Failed to open Uri", e);
            }
            callback.onLoadFailed(e);
        }
    }

    public abstract T openData(Uri uri, ContentResolver contentResolver) throws FileNotFoundException;
}
