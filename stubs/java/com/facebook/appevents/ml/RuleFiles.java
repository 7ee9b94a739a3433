/* Stand-in for the Facebook SDK's ml.Utils: where downloaded models and rules are kept. */
package com.facebook.appevents.ml;

import com.facebook.FacebookSdk;

import java.io.File;

public final class RuleFiles {
    private RuleFiles() {
    }

    /** files/facebook_ml, made when missing. */
    public static File getDir() {
        File dir = new File(FacebookSdk.getApplicationContext().getFilesDir(), "facebook_ml");
        dir.mkdirs();
        return dir;
    }
}
