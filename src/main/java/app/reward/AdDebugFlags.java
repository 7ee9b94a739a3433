/*
 * Counts ad shows and clicks for reporting. The nested listener receives ad lifecycle callbacks.
 * On a show it records the ad's type under its id in the shared AdTypeRegistry.typeMap. On shows
 * and clicks it increments a per-type counter in CounterStore, but only when the report config's
 * flavor matches its gp flavor. The load, request, ready and error callbacks only reject null
 * arguments, and onResult does nothing.
 */
package app.reward;

import kotlin.jvm.internal.Intrinsics;
import java.util.HashMap;

public final class AdDebugFlags {

    public static boolean enabled;


    /**
     * Holds no state of its own; everything it touches lives in AdTypeRegistry, FunReport and
     * CounterStore.
     */
    public static final class AdStatsListener implements AdEventListener3 {
        @Override
        public void onShow(String adType, String adId, String platformId) {
            Intrinsics.checkNotNullParameter(adType, "adType");
            Intrinsics.checkNotNullParameter(adId, "ADid");
            Intrinsics.checkNotNullParameter(platformId, "platformId");
            HashMap<String, String> typeMap = AdTypeRegistry.typeMap;
            // Each shown ad's type is recorded under its own id.
            typeMap.put(adId, adType);
            // The counter key is derived from the type alone, so every ad id of one type shares
            // one counter entry. A later show with the same id overwrites that id's recorded type.
            String counterKey = AdTypeRegistry.keyFor(adType);
            ReportConfig c = FunReport.config;
            // For other flavors counting is skipped, while the type map above is still updated.
            if (LazyUtil.matches(c.flavor, c.gpFlavor)) {
                CounterStore.increment("key_ad_show_counter_map", counterKey, adType);
            }

        }

        /**
         * Performs no checks, so this callback accepts null arguments and ignores them.
         */
        @Override
        public void onResult(String adType, String adId, String platformId, boolean isLoadSuccess, int errorCode) {
        }

        @Override
        public void onClick(String adType, String adId, String platformId) {
            Intrinsics.checkNotNullParameter(adType, "adType");
            Intrinsics.checkNotNullParameter(adId, "ADid");
            Intrinsics.checkNotNullParameter(platformId, "platformId");
            String counterKey = AdTypeRegistry.keyFor(adType);
            ReportConfig c = FunReport.config;
            // Clicks go to a separate map from shows, under the same per-type key.
            if (LazyUtil.matches(c.flavor, c.gpFlavor)) {
                CounterStore.increment("key_ad_click_counter_map", counterKey, adType);
            }

        }

        @Override
        public void onLoadError(String adType, String adId, String platformId, int errorCode, String errorMessage) {
            Intrinsics.checkNotNullParameter(adType, "adType");
            Intrinsics.checkNotNullParameter(adId, "ADid");
            Intrinsics.checkNotNullParameter(platformId, "platformId");
            Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        }

        @Override
        public void onLoad(String adType, String adId, String platformId) {
            Intrinsics.checkNotNullParameter(adType, "adType");
            Intrinsics.checkNotNullParameter(adId, "ADid");
            Intrinsics.checkNotNullParameter(platformId, "platformId");
        }

        @Override
        public void onRequest(String adType, String adId, String platformId) {
            Intrinsics.checkNotNullParameter(adType, "adType");
            Intrinsics.checkNotNullParameter(adId, "ADid");
            Intrinsics.checkNotNullParameter(platformId, "platformId");
        }

        @Override
        public void onReady(String adType, String adId, String platformId) {
            Intrinsics.checkNotNullParameter(adType, "adType");
            Intrinsics.checkNotNullParameter(adId, "ADid");
            Intrinsics.checkNotNullParameter(platformId, "platformId");
        }

        @Override
        public void onRenderError(String adType, String adId, String platformId, int errorCode, String errorMessage) {
            Intrinsics.checkNotNullParameter(adType, "adType");
            Intrinsics.checkNotNullParameter(adId, "ADid");
            Intrinsics.checkNotNullParameter(platformId, "platformId");
            Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        }


    }
}
