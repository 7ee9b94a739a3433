package common.core.app.pet.files;

import android.content.res.AssetManager;

import com.renretro.dorneren.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies pet files bundled in the app's assets to a folder on disk, where the pet engine reads
 * them.
 */
public final class PetFileUtils {
    private PetFileUtils() {
    }

    /**
     * Copies the asset folder (or single asset) at assetPath to destPath, keeping its tree. A
     * file that cannot be copied is skipped, so one bad entry does not stop the rest.
     */
    public static void copyAssets(String assetPath, String destPath) {
        AssetManager assets = App.getInstance().getAssets();
        String[] children;
        try {
            children = assets.list(assetPath);
        } catch (IOException e) {
            return;
        }
        // list returns an empty array for a plain file, so that case is copied as one file.
        if (children == null || children.length == 0) {
            copyFile(assets, assetPath, new File(destPath));
            return;
        }
        new File(destPath).mkdirs();
        for (String child : children) {
            copyAssets(assetPath + "/" + child, destPath + "/" + child);
        }
    }

    private static void copyFile(AssetManager assets, String assetPath, File dest) {
        File parent = dest.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (InputStream in = assets.open(assetPath); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // An empty folder also lands here (it cannot be opened as a file); nothing to copy.
        }
    }
}
