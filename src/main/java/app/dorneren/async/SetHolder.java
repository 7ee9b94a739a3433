/*
 * Holds one untyped set chosen at construction: type 1 gives an insertion-ordered LinkedHashSet,
 * and any other type gives a HashSet.
 */
package app.dorneren.async;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public class SetHolder {

    public final Set set;

    public static volatile SetHolder instance;

    public SetHolder(int type) {
        if (type == 1) {
            this.set = new LinkedHashSet();
        } else {
            this.set = new HashSet();
        }
    }

}
