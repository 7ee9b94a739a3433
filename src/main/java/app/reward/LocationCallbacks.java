/*
 * No-op static versions of the status-changed, provider-enabled and provider-disabled location
 * callbacks, each taking the listener as its first argument, so a LocationListenerCompat can
 * delegate them without handling any.
 */
package app.reward;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.location.LocationListenerCompat;

public final class LocationCallbacks {

    public static void onStatusChanged(LocationListenerCompat listenerCompat,
        @NonNull String provider, int status, @Nullable Bundle extras) {
        // Do nothing
    }

    public static void onProviderEnabled(LocationListenerCompat listenerCompat,
        @NonNull String provider) {
        // Do nothing
    }

    public static void onProviderDisabled(LocationListenerCompat listenerCompat,
        @NonNull String provider) {
        // Do nothing
    }
}
