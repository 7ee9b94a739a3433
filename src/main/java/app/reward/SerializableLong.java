/*
 * Mutable serializable long holder whose string form is just the number.
 */
package app.reward;

import java.io.Serializable;

public final class SerializableLong implements Serializable {

    public long mValue;

    @Override
    public String toString() {
        return String.valueOf(this.mValue);
    }
}
