/*
 * Static helpers that produce extractor arrays: one delegates to the given factory's
 * createExtractors, the other returns a new zero-length array.
 */
package app.dorneren.async;

import android.net.Uri;

import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.e.l;

import java.util.Map;

public final class ExtractorFactory {
    static {
        l factory = l.a_4;
    }


    public static h_2[] createExtractors(l extractorsFactory, Uri uri, Map httpResponseHeaders) {
        return extractorsFactory.createExtractors();
    }

    public static h_2[] emptyExtractors() {
        return new h_2[0];
    }
}
