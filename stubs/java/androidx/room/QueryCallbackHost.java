/* Stand-in for Room's QueryInterceptorDatabase (its callback is private in the library): a
   database wrapper's query callback, which is told each query with its arguments. */
package androidx.room;

public final class QueryCallbackHost {
    public final RoomDatabase.QueryCallback queryCallback;

    public QueryCallbackHost(RoomDatabase.QueryCallback queryCallback) {
        this.queryCallback = queryCallback;
    }
}
