package app.reward;

/**
 * The ad SDK's manager, set when the SDK finishes initialising; AdSdk.getManager hands it out.
 */
public final class SdkState {
    public static AdSdkManager manager;
}
