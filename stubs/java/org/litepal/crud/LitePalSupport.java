/* Stand-in for LitePal (not served by any registry): the base of objects kept in the store. */
package org.litepal.crud;

import org.litepal.TableMapping;

public class LitePalSupport {

    /** Row id of this object, 0 until it is saved or read. */
    private long baseObjId;

    /** Inserts the object, or updates its row once it has one; false when nothing was written. */
    public boolean save() {
        long id = TableMapping.of(getClass()).save(this, baseObjId);
        if (id <= 0) {
            return false;
        }
        baseObjId = id;
        return true;
    }
}
