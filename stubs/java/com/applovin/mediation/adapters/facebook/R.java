/* Stand-in for the R class of AppLovin's Facebook mediation adapter (not served by any
   registry). The app's resources define no id named date yet, so the field is 0. */
package com.applovin.mediation.adapters.facebook;

public final class R {

    private R() {
    }

    public static final class id {
        public static final int date = 0;
    }
}
