package app.reward;

/**
 * Receives the ad SDK's events for every slot (AdSdk.adConfig).
 */
public interface AdConfig {
}
