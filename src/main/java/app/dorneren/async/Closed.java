/*
 * Marks a closed endpoint and carries the cause it was closed with. Poll and offer both return
 * this object itself, so callers can spot closure by its type. The resume methods report success
 * with the shared resume token, and the completion methods do nothing.
 */
package app.dorneren.async;

import androidx.core.util.DebugUtils;

public final class Closed<E> extends Send implements ReceiveOrClosed<E> {
    public final Throwable cause;

    public Closed(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public Object getPollResult() {
        // Returning itself rather than an element hands the caller the cause.
        return this;
    }

    @Override
    public Object getOfferResult() {
        return this;
    }

    @Override
    public void resumeSendClosed(Closed<?> closed) {
    }

    @Override
    public Symbol tryResumeReceive(E e, LockFreeLinkedListNode.PrepareOp prepareOp) {
        // Succeeds for any element and prepare op, and nothing is stored.
        return StackTraceTrimmer.resumeToken;
    }

    @Override
    public void completeResumeReceive(E e) {
    }

    @Override
    public Symbol tryResumeSend(LockFreeLinkedListNode.PrepareOp prepareOp) {
        return StackTraceTrimmer.resumeToken;
    }

    @Override
    public void completeResumeSend() {
    }

    @Override
    public String toString() {
        return SpannableHelper.start("Closed@").append(DebugUtils.getHexAddress(this)).append('[').append(this.cause).append(']').toString();
    }
}
