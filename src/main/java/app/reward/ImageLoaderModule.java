/*
 * Given the Glide instance and a registry, a registers one decoder instance for both InputStream
 * sources (through a ka1 wrapper) and ByteBuffer sources into ez, then adds conversions from ez to
 * Drawable and to Bitmap.
 */
package app.reward;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.nio.ByteBuffer;

public class ImageLoaderModule extends qd0 {
    @Override
    public void a(@NonNull Context context, @NonNull com.bumptech.glide.a glide, @NonNull r21 registry) {
        cc decoder = new cc();
        registry.g(InputStream.class, ez.class, new ka1(decoder));
        registry.g(ByteBuffer.class, ez.class, decoder);
        registry.i(ez.class, Drawable.class, new dz());
        registry.i(ez.class, Bitmap.class, new bz(glide.a_4));
    }
}
