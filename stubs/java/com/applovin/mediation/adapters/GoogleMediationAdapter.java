/* Stand-in for AppLovin's Google mediation adapter (not served by any registry): logging only. */
package com.applovin.mediation.adapters;

import android.util.Log;

public class GoogleMediationAdapter {

    public void log(String message) {
        Log.d("GoogleMediationAdapter", message);
    }
}
