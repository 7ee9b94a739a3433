package app.dorneren.async;

/**
 * Server-side switch for one ad slot, keyed by AdAttributeRegistry.AdType.key.
 */
public final class AdAttribute {
    private String key;
    private boolean enabled;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Whether the slot may show an ad; the same switch as isEnabled. */
    public boolean isAvailable() {
        return enabled;
    }
}
