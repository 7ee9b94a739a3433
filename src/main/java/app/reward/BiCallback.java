/*
 * Generic two-argument callback returning R, declared on top of the Function interface.
 */
package app.reward;

public interface BiCallback<P1, P2, R> extends Function<R> {
    R invoke(P1 target, P2 data);
}
