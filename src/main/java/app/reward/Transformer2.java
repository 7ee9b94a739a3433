/*
 * Base for value transforms; toString shows the simple class name and an identity hash in hex.
 */
package app.reward;

public abstract class Transformer2 {
    public abstract Object transform(Object value);

    @Override
    public String toString() {
        return getClass().getSimpleName() + '@' + CommonUtils.identityHashHex(this);
    }
}
