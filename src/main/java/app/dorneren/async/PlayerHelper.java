/*
 * Static helper that returns the result of calling b on the given source.
 */
package app.dorneren.async;

public final class PlayerHelper {
    public static com.applovin.exoplayer2.ak unwrap(com.applovin.exoplayer2.q source) {
        return source.b();
    }
}
