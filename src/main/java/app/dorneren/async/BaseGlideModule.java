package app.dorneren.async;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Base of the app's Glide module. Glide's annotation processor finds the subclass marked
 * GlideModule and writes the generated module that Glide loads; the manifest names no module.
 */
public abstract class BaseGlideModule extends AppGlideModule {
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
