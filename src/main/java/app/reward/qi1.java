/*
 * Loads data for Uris with file, android.resource or content schemes, leaving the data type to a
 * FetcherFactory. Each nested factory is both the provider that builds a qi1 and the
 * FetcherFactory that qi1 uses, so one loader class serves ParcelFileDescriptor, InputStream and
 * AssetFileDescriptor loading. a pairs a UriWrapper key with a fetcher made by the factory for
 * that uri.
 */
package app.reward;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class qi1<Data> implements wk0<Uri, Data> {

    /**
     * Fixed and unmodifiable; any other scheme, such as http, is rejected by b.
     */
    public static final Set<String> SUPPORTED_SCHEMES =
            Collections.unmodifiableSet(
                    new HashSet<>(
                            Arrays.asList(
                                    ContentResolver.SCHEME_FILE,
                                    ContentResolver.SCHEME_ANDROID_RESOURCE,
                                    ContentResolver.SCHEME_CONTENT)));

    public final FetcherFactory<Data> factory;

    public qi1(FetcherFactory<Data> factory) {
        this.factory = factory;
    }

    @Override
    public boolean b(@NonNull Uri uri) {
        return SUPPORTED_SCHEMES.contains(uri.getScheme());
    }

    @Override
    public wk0.a<Data> a(
            @NonNull Uri uri, int width, int height, @NonNull zp0 options) {
        // width, height and options are ignored; only the uri reaches the factory.
        return new wk0.a<>(new UriWrapper(uri), factory.createFetcher(uri));
    }

    public static class ParcelFileDescriptorFactory
            implements ModelLoaderProvider<Uri, ParcelFileDescriptor>,
            FetcherFactory<ParcelFileDescriptor> {
        public final ContentResolver resolver;

        public ParcelFileDescriptorFactory(ContentResolver resolver) {
            this.resolver = resolver;
        }

        @Override
        public hl<ParcelFileDescriptor> createFetcher(Uri uri) {
            return new ParcelFileDescriptorFetcher(resolver, uri);
        }

        @NonNull
        @Override
        public wk0<Uri, ParcelFileDescriptor> build(LoadRequest loadRequest) {
            // Passes itself as the FetcherFactory, so the loader creates
            // ParcelFileDescriptorFetcher instances; loadRequest is unused.
            return new qi1<>(this);
        }
    }

    public static class InputStreamFactory
            implements ModelLoaderProvider<Uri, InputStream>, FetcherFactory<InputStream> {
        public final ContentResolver resolver;

        public InputStreamFactory(ContentResolver resolver) {
            this.resolver = resolver;
        }

        @Override
        public hl<InputStream> createFetcher(Uri uri) {
            return new InputStreamFetcher(resolver, uri);
        }

        @NonNull
        @Override
        public wk0<Uri, InputStream> build(LoadRequest loadRequest) {
            // Same pattern, yielding InputStreamFetcher instances.
            return new qi1<>(this);
        }
    }

    public static final class a
            implements ModelLoaderProvider<Uri, AssetFileDescriptor>,
            FetcherFactory<AssetFileDescriptor> {
        public final ContentResolver resolver;

        public a(ContentResolver resolver) {
            this.resolver = resolver;
        }

        @Override
        public hl<AssetFileDescriptor> createFetcher(Uri uri) {
            return new AssetFileDescriptorFetcher(resolver, uri);
        }

        @Override
        public wk0<Uri, AssetFileDescriptor> build(LoadRequest loadRequest) {
            // Same pattern, yielding AssetFileDescriptorFetcher instances.
            return new qi1<>(this);
        }
    }

    public interface FetcherFactory<Data> {
        /**
         * Creates the fetcher for one Uri; qi1 calls it once per call to a.
         */
        hl<Data> createFetcher(Uri uri);
    }
}
