/*
 * Constructed with a boolean that it does not keep; instances carry no state.
 */
package app.reward;

public final class FeatureFlags {
    public FeatureFlags(boolean bool) {
    }
}
