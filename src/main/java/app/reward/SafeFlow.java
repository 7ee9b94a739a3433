/*
 * Flow that holds a block taking a collector and a continuation; the constructor narrows the
 * block's wildcard type with an unchecked cast.
 */
package app.reward;

import kotlin.jvm.functions.Function2;

public final class SafeFlow<T> extends AbstractFlow<T> {
    public final Function2<FlowCollector<? super T>, Continuation<? super Unit>, Object> block;

    public SafeFlow(Function2<? super FlowCollector<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
        this.block = (Function2<FlowCollector<? super T>, Continuation<? super Unit>, Object>) (Function2) block;
    }
}
