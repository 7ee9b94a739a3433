/* Stand-in for LitePal (not served by any registry): a small object store on SQLite, the entry
   point of queries. */
package org.litepal;

public final class LitePal {

    private LitePal() {
    }

    /**
     * Starts a query. The first condition is an SQL where clause with ? placeholders; the rest are
     * its values, e.g. where("petsId = ?", id).
     */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }
}
