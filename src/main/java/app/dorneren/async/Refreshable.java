/*
 * A single-method callback that tells an implementer its data changed.
 */
package app.dorneren.async;

public interface Refreshable {
    void notifyChanged();
}
