/*
 * Static pass-throughs to an AdView load-config builder. One builds the load config and the other
 * attaches a bid payload; both carry Benchmark limits of 1 ms to warn and 5 ms to fail.
 */
package app.dorneren.async;

import com.facebook.ads.Ad;
import com.facebook.ads.AdView;
import com.facebook.ads.internal.bench.Benchmark;

public final class AdConfigs {
    @Benchmark(failAtMillis = 5, warnAtMillis = 1)
    public static Ad.LoadAdConfig buildLoadConfig(AdView.AdViewLoadConfigBuilder builder) {
        return builder.build_2();
    }

    @Benchmark(failAtMillis = 5, warnAtMillis = 1)
    public static Ad.LoadConfigBuilder buildBidConfig(AdView.AdViewLoadConfigBuilder builder, String bidPayload) {
        return builder.withBid_2(bidPayload);
    }
}
