package com.renretro.dorneren;

import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;

import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GlideModuleTest {

    /** Glide finds the app's module through the module its processor generated, so the app's image loads decode through it. */
    @Test
    public void glideLoadsImagesWithTheAppsModule() {
        String decodePaths = String.valueOf(Glide.get(App.getInstance()).getRegistry()
                .getLoadPath(ByteBuffer.class, Drawable.class, Drawable.class));
        assertTrue(decodePaths, decodePaths.contains("DrawableLoaderFactory"));
    }
}
