/*
 * Lets a Glide Bitmap resource be handed out as a BitmapDrawable. Size, recycling and
 * initialization all go straight to the wrapped resource. Only get() builds the drawable, pairing
 * the delegate's bitmap with the Resources given at construction.
 */
package app.reward;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public final class BitmapDrawableResource implements Resource, Initializable {
    public final Resources resources;
    public final Resource<Bitmap> delegate;

    public BitmapDrawableResource(@NonNull Resources resources, @NonNull Resource<Bitmap> resource) {
        this.resources = Objects.requireNonNull(resources, "Argument must not be null");
        this.delegate = resource;
    }

    @Nullable
    public static Resource<BitmapDrawable> wrap(@NonNull Resources resources, @Nullable Resource<Bitmap> resource) {
        // Null input gives null output, so a missing decode result can be passed through without a
        // check at the call site.
        if (resource == null) {
            return null;
        }
        return new BitmapDrawableResource(resources, resource);
    }

    @Override
    public void initialize() {
        Resource<Bitmap> resource = this.delegate;
        // Initialization is forwarded only when the delegate supports it; otherwise this call does
        // nothing.
        if (resource instanceof Initializable) {
            ((Initializable) resource).initialize();
        }
    }

    @Override
    @NonNull
    public Class<BitmapDrawable> getResourceClass() {
        return BitmapDrawable.class;
    }

    @Override
    @NonNull
    public Object get() {
        // Each call wraps whatever delegate.get() returns in a new BitmapDrawable, so callers must
        // not expect the same drawable object twice.
        return new BitmapDrawable(this.resources, this.delegate.get());
    }

    @Override
    public int getSize() {
        // The reported size is the delegate's alone; the drawable wrapper adds nothing to it.
        return this.delegate.getSize();
    }

    @Override
    public void recycle() {
        this.delegate.recycle();
    }
}
