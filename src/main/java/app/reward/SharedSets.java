/*
 * Exposes one static instance; its constructor builds a HashSet and does not keep it.
 */
package app.reward;

import java.util.HashSet;

public class SharedSets {

    public static final SharedSets instance = new SharedSets();

    public SharedSets() {
        new HashSet<>();
    }
}
