/*
 * Factory contract that builds a ModelDataLoader for a given LoadRequest.
 */
package app.reward;

import androidx.annotation.NonNull;

public interface ModelLoaderProvider<T, Y> {
    @NonNull
    ModelDataLoader<T, Y> build(@NonNull LoadRequest loadRequest);
}
