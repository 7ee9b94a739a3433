/*
 * Defines three fixed cache policies as anonymous subclasses. Each policy answers four yes/no
 * questions: may raw data be cached, may decoded resources be cached, should data from a given
 * DataOrigin be cached, and may a transformed result be cached. NONE answers false to all four.
 * RESOURCE caches data but never resources or transformed results. AUTOMATIC caches both data and
 * resources, and decides the origin and transformed questions case by case.
 */
package app.dorneren.async;

public abstract class CacheStrategy {
    public static final CacheStrategy NONE = new CacheStrategy() {
        @Override
        public final boolean isDataCacheable() {
            return false;
        }

        @Override
        public final boolean isResourceCacheable() {
            return false;
        }

        @Override
        public final boolean isDataSourceCacheable(DataOrigin dataSource) {
            return false;
        }

        @Override
        public final boolean isTransformedCacheable(boolean z, DataOrigin dataSource, ImageKind imageKind) {
            return false;
        }
    };
    public static final CacheStrategy RESOURCE = new CacheStrategy() {
        @Override
        public final boolean isDataSourceCacheable(DataOrigin dataSource) {
            // Every origin except the two cache origins counts as cacheable, so data that came
            // from DATA_DISK_CACHE or MEMORY_CACHE gets false.
            return dataSource != DataOrigin.DATA_DISK_CACHE && dataSource != DataOrigin.MEMORY_CACHE;
        }

        @Override
        public final boolean isDataCacheable() {
            return true;
        }

        @Override
        public final boolean isResourceCacheable() {
            return false;
        }

        @Override
        public final boolean isTransformedCacheable(boolean z, DataOrigin dataSource, ImageKind imageKind) {
            return false;
        }
    };
    public static final CacheStrategy AUTOMATIC = new CacheStrategy() {
        @Override
        public final boolean isDataSourceCacheable(DataOrigin dataSource) {
            // Only REMOTE data counts as cacheable under this policy; LOCAL and the cache origins
            // give false.
            return dataSource == DataOrigin.REMOTE;
        }

        @Override
        public final boolean isTransformedCacheable(boolean z, DataOrigin dataSource, ImageKind imageKind) {
            // True only for a TRANSFORMED image that came from LOCAL, or from DATA_DISK_CACHE when
            // z is true. For example, z false with DATA_DISK_CACHE gives false.
            return ((z && dataSource == DataOrigin.DATA_DISK_CACHE) || dataSource == DataOrigin.LOCAL) && imageKind == ImageKind.TRANSFORMED;
        }

        @Override
        public final boolean isDataCacheable() {
            return true;
        }

        @Override
        public final boolean isResourceCacheable() {
            return true;
        }
    };

    public abstract boolean isDataCacheable();

    public abstract boolean isResourceCacheable();

    public abstract boolean isDataSourceCacheable(DataOrigin dataSource);

    public abstract boolean isTransformedCacheable(boolean z, DataOrigin dataSource, ImageKind imageKind);
}
