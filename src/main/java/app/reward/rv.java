package app.reward;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * e opens the asset at the given path with AssetManager.openFd and returns its
 * ParcelFileDescriptor; a reports that class and c closes the descriptor.
 */
public class rv extends b6 {
    public rv(AssetManager assetManager, String str) {
        super(assetManager, str);
    }

    @Override
    @NonNull
    public Class<ParcelFileDescriptor> a() {
        return ParcelFileDescriptor.class;
    }

    /**
     * The cast assumes obj is a descriptor returned by e.
     */
    @Override
    public void c(Object obj) throws IOException {
        ((ParcelFileDescriptor) obj).close();
    }

    @Override
    public Object e(AssetManager assetManager, String str) throws IOException {
        return assetManager.openFd(str).getParcelFileDescriptor();
    }
}
