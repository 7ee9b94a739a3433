/* Stand-in for LitePal's R class (not served by any registry): the app reads its app_name
   through it, which carries the value of the app's own string. */
package org.litepal;

public final class R {

    private R() {
    }

    public static final class string {
        public static final int app_name = com.renretro.beautify.collection.pets.R.string.app_name;
    }
}
