/* Stand-in for the AppLovin SDK's R class (not served by any registry). The app's own code
   reaches some of its view ids through this class; those fields carry the value of the
   same-named id in the app's merged R. The SDK's own drawable and color do not exist here (0). */
package com.applovin.sdk;

public final class R {

    private R() {
    }

    public static final class color {
        public static final int applovin_sdk_disclosureButtonColor = 0;
    }

    public static final class drawable {
        public static final int applovin_ic_disclosure_arrow = 0;
    }

    public static final class id {
        public static final int add = com.renretro.beautify.collection.pets.R.id.add;
        public static final int content = com.renretro.beautify.collection.pets.R.id.content;
        public static final int icon = com.renretro.beautify.collection.pets.R.id.icon;
        public static final int image = com.renretro.beautify.collection.pets.R.id.image;
        public static final int info = com.renretro.beautify.collection.pets.R.id.info;
        public static final int message = com.renretro.beautify.collection.pets.R.id.message;
        public static final int start = com.renretro.beautify.collection.pets.R.id.start;
        public static final int time = com.renretro.beautify.collection.pets.R.id.time;
        public static final int title = com.renretro.beautify.collection.pets.R.id.title;
    }
}
