/* Stand-in for the Facebook SDK's FileDownloadTask: downloads one file off the main thread and
   tells the listener when it is saved. */
package com.facebook.appevents.ml;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public final class RuleDownloader {
    public final String url;
    public final File file;
    public final DownloadListener listener;

    public RuleDownloader(String url, File file, DownloadListener listener) {
        this.url = url;
        this.file = file;
        this.listener = listener;
    }

    /** Starts the download; a failure leaves no file and calls nobody. */
    public void execute(String... unused) {
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            } catch (Exception e) {
                file.delete();
                return;
            }
            listener.onDownloaded(file);
        }).start();
    }

    public interface DownloadListener {
        void onDownloaded(File file);
    }
}
