/*
 * Function of three typed arguments returning R, extending g10 of R.
 */
package app.reward;

public interface TriFunction<P1, P2, P3, R> extends g10<R> {

    R invoke(P1 p1, P2 p2, P3 p3);
}
