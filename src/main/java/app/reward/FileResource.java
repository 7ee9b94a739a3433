/*
 * Glide resource that wraps a non-null File, reports a fixed size and needs no cleanup.
 */
package app.reward;

import com.bumptech.glide.load.engine.Resource;
import java.io.File;
import java.util.Objects;

/**
 * {@link Resource} wrapping a value of type {@link File}
 */
public class FileResource implements Resource {

    public final Object file;

    public FileResource(File file) {
        // A null file fails here with a NullPointerException that carries the given message.
        this.file = Objects.requireNonNull(file, "Argument must not be null");
    }

    @Override
    public Class getResourceClass() {
        return file.getClass();
    }

    @Override
    public final Object get() {
        return file;
    }

    @Override
    public final int getSize() {
        // Reports a size of 1 instead of the file's length.
        return 1;
    }

    @Override
    public void recycle() {
        // Do nothing.
    }
}
