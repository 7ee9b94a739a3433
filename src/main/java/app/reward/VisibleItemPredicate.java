/*
 * A stateless two-argument function that returns true when its Boolean first argument is already
 * true or its second argument is a PendingItem; folded over elements, it reports whether any of
 * them is one.
 */
package app.reward;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class VisibleItemPredicate extends Lambda implements Function2 {
    public static final VisibleItemPredicate INSTANCE = new VisibleItemPredicate();

    public VisibleItemPredicate() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        boolean contains = (Boolean) o;
        CoroutineContext.Element2 it = (CoroutineContext.Element2) o1;
        return contains || (it instanceof PendingItem);
    }
}
