/*
 * Holds one shared fb0.a value, built once when the class loads.
 */
package app.reward;

public class DefaultOptions {
    public static final fb0.a defaultOptions;
    static {
        defaultOptions = ((fb0.a) null).a("nm", "p", "s", "r", "hd");
    }
}
