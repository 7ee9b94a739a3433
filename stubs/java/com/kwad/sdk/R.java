/* Stand-in for the Kuaishou ad SDK's R class (not served by any registry). The app's own code
   reaches some of its resources through this class; each field carries the value of the
   same-named resource in the app's merged R, so the lookups find the app's views and attributes. */
package com.kwad.sdk;

public final class R {

    private R() {
    }

    public static final class attr {
        public static final int autoCompleteTextViewStyle = com.renretro.beautify.collection.pets.R.attr.autoCompleteTextViewStyle;
        public static final int backgroundTint = com.renretro.beautify.collection.pets.R.attr.backgroundTint;
        public static final int backgroundTintMode = com.renretro.beautify.collection.pets.R.attr.backgroundTintMode;
        public static final int buttonTint = com.renretro.beautify.collection.pets.R.attr.buttonTint;
        public static final int checkboxStyle = com.renretro.beautify.collection.pets.R.attr.checkboxStyle;
        public static final int closeIcon = com.renretro.beautify.collection.pets.R.attr.closeIcon;
        public static final int colorControlActivated = com.renretro.beautify.collection.pets.R.attr.colorControlActivated;
        public static final int elevation = com.renretro.beautify.collection.pets.R.attr.elevation;
        public static final int fontFamily = com.renretro.beautify.collection.pets.R.attr.fontFamily;
        public static final int fontVariationSettings = com.renretro.beautify.collection.pets.R.attr.fontVariationSettings;
        public static final int icon = com.renretro.beautify.collection.pets.R.attr.icon;
        public static final int iconTint = com.renretro.beautify.collection.pets.R.attr.iconTint;
        public static final int iconTintMode = com.renretro.beautify.collection.pets.R.attr.iconTintMode;
        public static final int lineHeight = com.renretro.beautify.collection.pets.R.attr.lineHeight;
        public static final int strokeColor = com.renretro.beautify.collection.pets.R.attr.strokeColor;
        public static final int strokeWidth = com.renretro.beautify.collection.pets.R.attr.strokeWidth;
        public static final int textAllCaps = com.renretro.beautify.collection.pets.R.attr.textAllCaps;
        public static final int title = com.renretro.beautify.collection.pets.R.attr.title;
    }

    public static final class id {
        public static final int add = com.renretro.beautify.collection.pets.R.id.add;
        public static final int content = com.renretro.beautify.collection.pets.R.id.content;
        public static final int icon = com.renretro.beautify.collection.pets.R.id.icon;
        public static final int image = com.renretro.beautify.collection.pets.R.id.image;
        public static final int message = com.renretro.beautify.collection.pets.R.id.message;
        public static final int start = com.renretro.beautify.collection.pets.R.id.start;
        public static final int time = com.renretro.beautify.collection.pets.R.id.time;
        public static final int title = com.renretro.beautify.collection.pets.R.id.title;
    }

    public static final class style {
        public static final int Widget_AppCompat_AutoCompleteTextView = com.renretro.beautify.collection.pets.R.style.Widget_AppCompat_AutoCompleteTextView;
    }
}
