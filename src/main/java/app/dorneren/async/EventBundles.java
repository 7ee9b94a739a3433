package app.dorneren.async;

import android.os.Bundle;

/**
 * Builds the one-entry bundles that analytics events carry.
 */
public final class EventBundles {
    private EventBundles() {
    }

    public static Bundle create(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
