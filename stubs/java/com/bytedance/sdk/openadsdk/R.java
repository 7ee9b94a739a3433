/* Stand-in for the Pangle (ByteDance) ad SDK's R class (not served by any registry). The app uses
   its white and black colors, which map to the framework's, and ids that the app's layouts hold. */
package com.bytedance.sdk.openadsdk;

public final class R {

    private R() {
    }

    public static final class color {
        public static final int black = android.R.color.black;
        public static final int white = android.R.color.white;
    }

    public static final class id {
        public static final int line = com.renretro.beautify.collection.pets.R.id.line;
        public static final int title_bar = com.renretro.beautify.collection.pets.R.id.title_bar;
    }
}
