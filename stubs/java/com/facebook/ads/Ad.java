/* Stand-in for Facebook Audience Network (not served by any registry): an ad and its load
   configuration types. Ads never load here. */
package com.facebook.ads;

public interface Ad {

    interface LoadAdConfig {
    }

    interface LoadConfigBuilder {
    }
}
