/*
 * Two factories with identical bodies, each returning a fresh StringBuilder seeded with start.
 */
package app.reward;

public final class StringBuilders {

    public static StringBuilder of(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
