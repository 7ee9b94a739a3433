/*
 * Resolves a content Uri to a File by querying the provider's DATA column for a filesystem path.
 * ContentUriFactory builds the loader from a stored Context, the loader pairs a UriWrapper key
 * with a ContentFileFetcher, and the fetcher runs the query when d is called, reporting the File
 * or a FileNotFoundException through the callback. The cursor is closed before d returns, so b and
 * cancel have nothing to release.
 */
package app.reward;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileNotFoundException;

public final class ContentUriLoader implements wk0<Uri, File> {
  public final Context context;

  public ContentUriLoader(Context context) {
    this.context = context;
  }

  @Override
  public wk0.a<File> a(
      @NonNull Uri uri, int width, int height, @NonNull zp0 options) {
    return new wk0.a<>(new UriWrapper(uri), new ContentFileFetcher(context, uri));
  }

  @Override
  public boolean b(@NonNull Uri uri) {
    return mh1.v(uri);
  }

    public static final class ContentUriFactory implements ModelLoaderProvider<Uri, File> {

        public final Context context;

        public ContentUriFactory(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public wk0<Uri, File> build(LoadRequest loadRequest) {
            return new ContentUriLoader(context);
        }
    }

  public static class ContentFileFetcher implements hl<File> {
      /**
       * Only the DATA column, the one holding a file path, is requested.
       */
      public static final String[] DATA_COLUMNS = {MediaStore.MediaColumns.DATA};

    public final Context context;
    public final Uri uri;

    public ContentFileFetcher(Context context, Uri uri) {
      this.context = context;
      this.uri = uri;
    }

    @Override
    public void d(@NonNull mz0 priority, @NonNull hl.a<? super File> callback) {
      // query may return null, which is handled like a row with no path.
      final Cursor cursor = context.getContentResolver().query(uri, DATA_COLUMNS, null, null, null);
      String fileContentPath = null;
      if (cursor != null) {
        try {
          // Only the first row is read; if the DATA column is absent, getColumnIndexOrThrow throws
          // IllegalArgumentException out of d after finally closes the cursor.
          if (cursor.moveToFirst()) {
            fileContentPath =
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
          }
        } finally {
          cursor.close();
        }
      }

      // A null cursor, an empty cursor and a null or empty path all end here as a
      // FileNotFoundException naming the uri.
      if (TextUtils.isEmpty(fileContentPath)) {
        callback.c(
            new FileNotFoundException("Failed to find file path for: " + uri));
        return;
      }

      // The path is not checked for existence; the File is delivered as read.
      final File fileContent = new File(fileContentPath);
      callback.e(fileContent);
    }

    @Override
    public void b() {
      // Do nothing.
    }

    @Override
    public void cancel() {
      // Do nothing.
    }

    @NonNull
    @Override
    public Class<File> a() {
      return File.class;
    }

    @NonNull
    @Override
    public ml getDataSource() {
      return ml.LOCAL;
    }
  }
}
