/*
 * A callable function that takes no arguments and returns an R.
 */
package app.reward;

public interface NoArgFunction<R> extends CallableFunction<R> {
    R invoke();
}
