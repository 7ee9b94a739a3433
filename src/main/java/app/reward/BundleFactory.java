package app.reward;

import android.os.Bundle;

/**
 * Builds the one-entry analytics bundle (event key to value) that callers copy into Umeng params.
 */
public final class BundleFactory {

    public static Bundle create(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

}
