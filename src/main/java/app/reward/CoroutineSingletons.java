/*
 * The three states a suspending call can be in: suspended, not yet decided, or resumed.
 */
package app.reward;

public enum CoroutineSingletons {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
