package app.dorneren.async;

import com.bumptech.glide.module.LibraryGlideModule;

/**
 * The library module that PetGlideModule hands its registry on to; it keeps Glide's own
 * components as they are.
 */
public final class FallbackGlideModule extends LibraryGlideModule {
}
