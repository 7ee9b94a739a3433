/*
 * Mutable serializable box for one int; toString prints the bare number.
 */
package app.reward;

import java.io.Serializable;

public final class IntHolder implements Serializable {

    public int value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }

}
