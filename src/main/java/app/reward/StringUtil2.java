package app.reward;

public final class StringUtil2 {

    /**
     * Returns a builder holding str followed by ch, so callers can keep appending.
     */
    public static StringBuilder builderWith(String str, char ch) {
        return new StringBuilder(str).append(ch);
    }

}
