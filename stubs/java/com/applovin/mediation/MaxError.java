/* Stand-in for the AppLovin MAX SDK (not served by any registry): why an ad failed to load or
   show. */
package com.applovin.mediation;

public interface MaxError {

    int getCode();

    String getMessage();

    /** Details of the mediation waterfall; this stand-in has none and returns null. */
    Object getWaterfall();
}
