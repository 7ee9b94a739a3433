/*
 * Property reference whose get takes vb0 from c(), then runs a().call() again on every read, with
 * no caching.
 */
package app.reward;

public class LazyCallValue extends tz0 {
    public LazyCallValue(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }

    @Override
    public Object get() {
        return ((vb0) c()).a().call();
    }
}
