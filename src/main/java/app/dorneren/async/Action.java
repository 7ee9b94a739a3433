package app.dorneren.async;

/**
 * Work run under a guard (a lock or a database transaction); execute returns its result.
 */
public interface Action {
    Object execute();
}
