/*
 * Abstract list node for a channel receiver. By default it gives no cancellation handler and
 * returns the SUCCESS state; subclasses handle closing in cancelWith.
 */
package app.reward;

import kotlin.jvm.functions.Function1;

public abstract class ReceiveChannelBase<E> extends LinkedListNode implements ViewHolderCallback<E> {
    public Function1<Throwable, Unit> createOnCancellation(E element) {
        return null;
    }

    @Override
    public Object createState() {
        return ChannelSymbols.SUCCESS;
    }

    public abstract void cancelWith(ChannelClosed<?> closed);
}
