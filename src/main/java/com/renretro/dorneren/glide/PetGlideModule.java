/*
 * Adds two Drawable decoders to Glide's registry, one for InputStream sources and one for
 * ByteBuffer sources, and then lets FallbackGlideModule register its own components on the same
 * registry. Registry.append places entries behind those already present, so these decoders are
 * tried after Glide's built-in ones and before anything the fallback module appends.
 */
package com.renretro.dorneren.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;

import java.io.InputStream;
import java.nio.ByteBuffer;

import app.dorneren.async.BaseGlideModule;
import app.dorneren.async.DrawableLoaderFactory;
import app.dorneren.async.FallbackGlideModule;
import kotlin.jvm.internal.Intrinsics;
@GlideModule
public final class PetGlideModule extends BaseGlideModule {
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(glide, "glide");
        Intrinsics.checkNotNullParameter(registry, "registry");
        DrawableLoaderFactory drawableLoaderFactory = new DrawableLoaderFactory(context);
        // The ByteBuffer decoder is built around the InputStream one rather than directly from the
        // context.
        DrawableLoaderFactory drawableLoaderFactory2 = new DrawableLoaderFactory(drawableLoaderFactory);
        registry.append(InputStream.class, Drawable.class, drawableLoaderFactory);
        registry.append(ByteBuffer.class, Drawable.class, drawableLoaderFactory2);
        new FallbackGlideModule().registerComponents(context, glide, registry);
    }
}
