package app.dorneren.async;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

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

    /**
     * As create(key, value), after checking that checked, named checkedName, is not null.
     */
    public static Bundle createEvent(String checked, String checkedName, String key, String value) {
        Intrinsics.checkNotNullParameter(checked, checkedName);
        return create(key, value);
    }
}
