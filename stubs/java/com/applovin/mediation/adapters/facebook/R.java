/* Stand-in for the R class of AppLovin's Facebook mediation adapter (not served by any
   registry). Its id points at the app's id of the same name. */
package com.applovin.mediation.adapters.facebook;

public final class R {

    private R() {
    }

    public static final class id {
        public static final int date = com.renretro.beautify.collection.pets.R.id.date;
    }
}
