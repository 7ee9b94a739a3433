package app.reward;

/**
 * Generic check of whether a transition can handle a value, given options of the empty
 * MatchOptions type.
 */
public interface ViewTransition<R> {

    boolean canHandle(R r, MatchOptions options);

    interface MatchOptions {

    }
}
