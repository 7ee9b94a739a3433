/* Stand-in for the AppLovin MAX SDK (not served by any registry): an ad, of which this stand-in
   never produces one. */
package com.applovin.mediation;

public interface MaxAd {
}
