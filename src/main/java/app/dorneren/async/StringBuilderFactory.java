package app.dorneren.async;

/**
 * Starts a StringBuilder with a first value, for the date keys built digit group by digit group.
 */
public final class StringBuilderFactory {
    private StringBuilderFactory() {
    }

    public static StringBuilder of(int value) {
        StringBuilder builder = new StringBuilder();
        builder.append(value);
        return builder;
    }
}
