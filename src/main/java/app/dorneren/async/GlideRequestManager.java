/*
 * Request manager that makes every request builder a GlideRequest and every options object a
 * GlideOptions. Typed entry points start from as(...) or asDrawable() and apply preset options.
 * setRequestOptions wraps any plain options in a new GlideOptions, so the superclass only ever
 * receives that subclass.
 */
package app.dorneren.async;

import com.bumptech.glide.request.BaseRequestOptions;
import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class GlideRequestManager extends BaseRequestManager {
    public GlideRequestManager(com.bumptech.glide.Glide glide, GlideLifecycle lifecycle, RequestManagerNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public BaseRequestBuilder as(Class resourceClass) {
        return new GlideRequest<>(this.glide, this, resourceClass, this.context);
    }

    @Override
    public BaseRequestBuilder asBitmap() {
        return (GlideRequest) as(Bitmap.class).apply(BaseRequestManager.DECODE_TYPE_BITMAP);
    }

    @Override
    public BaseRequestBuilder asDrawable() {
        return (GlideRequest) super.asDrawable();
    }

    @Override
    public BaseRequestBuilder download(Object model) {
        // download builds a File request with the download-only options and loads the model into
        // it, rather than going through a drawable.
        return (GlideRequest) this.downloadOnly().load(model);
    }

    @Override
    public BaseRequestBuilder downloadOnly() {
        return (GlideRequest) as(File.class).apply(BaseRequestManager.DOWNLOAD_ONLY_OPTIONS);
    }

    @Override
    public BaseRequestBuilder loadResource(Integer resourceId) {
        return (GlideRequest) asDrawable().loadResource(resourceId);
    }

    @Override
    public BaseRequestBuilder loadString(String string) {
        // Strings and resource ids both load through the drawable builder.
        return (GlideRequest) ((GlideRequest) asDrawable()).loadString(string);
    }

    @Override
    public void setRequestOptions(BaseRequestOptions options) {
        if (options instanceof GlideOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions(new GlideOptions().apply(options));
        }
    }
}
