/*
 * Callbacks for a load's thrown exception and for its resulting state, each returning a boolean.
 */
package app.dorneren.async;

public interface ErrorHandler {
    boolean onException(Exception e);

    boolean onResponse(LoadState result);
}
