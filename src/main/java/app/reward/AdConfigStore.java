package app.reward;

import java.util.HashMap;

/**
 * Ad settings per AdPosition name, as received from the remote config.
 */
public final class AdConfigStore {
    public static final HashMap<String, AdConfig2> configs = new HashMap<>();

    /**
     * A position without a received setting gets AdConfig2.DEFAULT, never null.
     */
    public static AdConfig2 getConfig(String name) {
        AdConfig2 config = configs.get(name);
        return config != null ? config : AdConfig2.DEFAULT;
    }
}
