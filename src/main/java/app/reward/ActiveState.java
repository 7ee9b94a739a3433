/*
 * Singleton completion state whose string form is "Active".
 */
package app.reward;

public final class ActiveState implements CompletionState {
    public static final ActiveState INSTANCE = new ActiveState();

    @Override
    public String toString() {
        return "Active";
    }
}
