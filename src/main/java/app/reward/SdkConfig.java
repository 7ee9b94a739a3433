package app.reward;

import android.content.Context;

/**
 * What the ad SDK was initialised with.
 */
public final class SdkConfig {
    public final Context context;
    public final boolean enabled;

    public SdkConfig(Context context, boolean enabled) {
        this.context = context;
        this.enabled = enabled;
    }
}
