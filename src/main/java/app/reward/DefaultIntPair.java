/*
 * One shared kq0 instance holding the Integer pair (0, 0).
 */
package app.reward;

public final class DefaultIntPair {
    public static final kq0<Integer, Integer> DEFAULT_PAIR = new kq0<>(0, 0);
}
