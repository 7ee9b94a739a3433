/* Stand-in for LitePal (not served by any registry): a query with a where clause, answered from
   the table of the class asked for. */
package org.litepal;

import java.util.Arrays;

public class FluentQuery {

    private final String whereClause;
    private final String[] whereArgs;

    FluentQuery(String[] conditions) {
        if (conditions == null || conditions.length == 0) {
            whereClause = null;
            whereArgs = null;
        } else {
            whereClause = conditions[0];
            whereArgs = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        }
    }

    /** The first matching object in the order objects were saved, or null when none matches. */
    public <T> T findFirst(Class<T> modelClass) {
        return modelClass.cast(TableMapping.of(modelClass).findFirst(whereClause, whereArgs));
    }
}
