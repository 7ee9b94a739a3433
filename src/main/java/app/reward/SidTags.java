package app.reward;

import java.util.HashMap;

/**
 * The ad type tag (such as "splash" or "reward") of each slot id, as given by the remote config.
 */
public final class SidTags {
    public static final HashMap<String, String> tags = new HashMap<>();

    /**
     * A slot without a tag gets "".
     */
    public static String lookup(String sid) {
        String tag = tags.get(sid);
        return tag != null ? tag : "";
    }
}
