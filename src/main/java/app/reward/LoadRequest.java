/*
 * Registry of model-loader factories that builds loaders for a model class, or for a model and
 * data class pair. Each entry pairs a model class, a data class and a factory. build hands this
 * registry to the factory, so a factory can ask it for further loaders while being built.
 * loadingEntries marks entries mid-build so those nested requests skip them instead of recursing;
 * the synchronized methods share it, and it is cleared whenever a build throws.
 */
package app.reward;

import com.bumptech.glide.load.model.MultiModelLoader;
import com.bumptech.glide.load.model.ModelLoader;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class LoadRequest {
    public static final Placeholder DEFAULT_FACTORY = new Placeholder();
    /**
     * Returned when every match was skipped for being mid-build. It handles nothing and builds no
     * load data, so a nested lookup ends quietly instead of failing.
     */
    public static final ModelLoader<Object, Object> EMPTY_LOADER = new EmptyLoader();
    public final List<LoaderEntry<?, ?>> entries = new ArrayList<>();
    public final Set<LoaderEntry<?, ?>> loadingEntries = new HashSet<>();
    public final Placeholder factory;
    public final Pools.Pool<List<Throwable>> listPool;

    public LoadRequest(
            @NonNull Pools.Pool<List<Throwable>> listPool) {
        this.listPool = listPool;
        this.factory = DEFAULT_FACTORY;
    }

    public static class EmptyLoader implements ModelLoader<Object, Object> {
        @Override
        @Nullable
        public ModelLoader.LoadData<Object> buildLoadData(@NonNull Object o, int width, int height,
                                              @NonNull RequestOptions options) {
            return null;
        }

        @Override
        public boolean handles(@NonNull Object object) {
            return false;
        }
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public synchronized <Model> List<ModelLoader<Model, ?>> getLoaders(@NonNull Class<Model> modelClass) {
        try {
            List<ModelLoader<Model, ?>> result = new ArrayList<>();
            for (LoaderEntry<?, ?> entry : entries) {
                // Skipping in-progress entries stops a factory that requests its own model class
                // from recursing forever.
                if (loadingEntries.contains(entry)) {
                    continue;
                }
                // An entry matches when its model class is the requested class or a supertype of
                // it; an entry for Object matches a String request.
                if (entry.modelClass.isAssignableFrom(modelClass)) {
                    loadingEntries.add(entry);
                    ModelLoader<Model, ?> loader = (ModelLoader<Model, ?>) build(entry);
                    result.add(loader);
                    loadingEntries.remove(entry);
                }
            }
            return result;
        } catch (Throwable t) {
            // Clearing on failure keeps entries from staying marked, and so hidden, from every
            // later call.
            loadingEntries.clear();
            throw t;
        }
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public synchronized <Model, Data> ModelLoader<Model, Data> buildLoader(
            @NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass) {
        try {
            List<ModelLoader<Model, Data>> loaders = new ArrayList<>();
            boolean ignoredAnyEntries = false;
            for (LoaderEntry<?, ?> entry : entries) {
                if (loadingEntries.contains(entry)) {
                    ignoredAnyEntries = true;
                    continue;
                }
                // Both the model and data classes must be assignable from the requested ones.
                if (entry.modelClass.isAssignableFrom(modelClass) && entry.dataClass.isAssignableFrom(dataClass)) {
                    loadingEntries.add(entry);
                    ModelLoader<Model, Data> loader = (ModelLoader<Model, Data>) build(entry);
                    loaders.add(loader);
                    loadingEntries.remove(entry);
                }
            }

            // Several matches are wrapped in one loader that tries each in turn, taking error
            // lists from the pool; a single match is returned unwrapped.
            if (loaders.size() > 1) {
                return new MultiModelLoader<>(loaders, listPool);
            } else if (loaders.size() == 1) {
                return loaders.get(0);
            } else {
                // With no match, one reason is that some entries were skipped mid-build; then the
                // empty loader is returned. Otherwise no registered entry fits, and an exception
                // is thrown.
                if (ignoredAnyEntries) {
                    return (ModelLoader<Model, Data>) EMPTY_LOADER;
                } else {
                    throw new LoaderRegistry.NoLoaderFoundException(modelClass, dataClass);
                }
            }
        } catch (Throwable t) {
            loadingEntries.clear();
            throw t;
        }
    }

    @NonNull
    public final <Model, Data> ModelLoader<Model, Data> build(@NonNull LoaderEntry<?, ?> entry) {
        // The factory receives this registry, so nested lookups re-enter the synchronized methods
        // on the same thread, which Java locks allow.
        ModelLoader<?, ?> loader = entry.modelFactory.build(this);
        // A factory that returns null fails here, and the callers' catch blocks clear the
        // in-progress marks.
        Objects.requireNonNull(loader, "Argument must not be null");
        @SuppressWarnings("unchecked")
        ModelLoader<Model, Data> result = (ModelLoader<Model, Data>) loader;
        return result;
    }

    @NonNull
    public synchronized List<Class<?>> getDataClasses(@NonNull Class<?> modelClass) {
        List<Class<?>> result = new ArrayList<>();
        for (LoaderEntry<?, ?> entry : entries) {
            // Keeps each data class once, in the order entries were registered.
            if (!result.contains(entry.dataClass) && entry.modelClass.isAssignableFrom(modelClass)) {
                result.add(entry.dataClass);
            }
        }
        return result;
    }

    public static class LoaderEntry<Model, Data> {
        public final Class<Model> modelClass;
        public final Class<Data> dataClass;
        public final ModelLoaderProvider<? extends Model, ? extends Data> modelFactory;

        public LoaderEntry(
                @NonNull Class<Model> modelClass,
                @NonNull Class<Data> dataClass,
                @NonNull ModelLoaderProvider<? extends Model, ? extends Data> factory) {
            this.modelClass = modelClass;
            this.dataClass = dataClass;
            this.modelFactory = factory;
        }
    }

    public static class Placeholder {
    }
}
