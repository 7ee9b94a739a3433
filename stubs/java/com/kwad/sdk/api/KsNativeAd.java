/* Stand-in for the Kuaishou ad SDK (not served by any registry): a native ad, never produced
   here. */
package com.kwad.sdk.api;

public interface KsNativeAd {
}
