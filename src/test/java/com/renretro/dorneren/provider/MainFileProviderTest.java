/*
 * Writes a four-byte file into a folder under the app's files directory and checks that the app's
 * FileProvider authority turns it into a content URI. The test also reads the URI back through the
 * content resolver and expects the same bytes. The URI and the read both go through the provider's
 * path mapping, so they fail if that folder is not shared by it.
 */
package com.renretro.dorneren.provider;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class MainFileProviderTest {

    @Test
    public void sharesASavedWallpaperAsAContentUriThatReadsBack() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File folder = new File(context.getFilesDir(), "wallpapers");
        folder.mkdirs();
        File wallpaper = new File(folder, "pet.png");
        byte[] bytes = {1, 2, 3, 4};
        try (FileOutputStream out = new FileOutputStream(wallpaper)) {
            out.write(bytes);
        }

        // The authority string must match the one the provider is declared under, or getUriForFile
        // throws.
        Uri uri = FileProvider.getUriForFile(context, "com.renretro.beautify.collection.pets.MainFileProvider", wallpaper);

        // The path is the shared folder's mapped name followed by the file name.
        assertEquals("content://com.renretro.beautify.collection.pets.MainFileProvider/wallpapers/pet.png", uri.toString());
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }
}
