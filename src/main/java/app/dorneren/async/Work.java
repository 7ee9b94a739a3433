package app.dorneren.async;

/**
 * A unit of work whose result is returned by run.
 */
public interface Work {
    Object run();
}
