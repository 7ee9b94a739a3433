/*
 * Enumerates three plain states (suspended, undecided, resumed) with no fields or behaviour.
 */
package app.dorneren.async;

public enum CoroutineState {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED;

}
