/*
 * Stands for a closed channel and holds an optional cause. Its resume hooks do nothing and its
 * try-resume methods return the shared resume token. The two exception getters turn a missing
 * cause into a fresh exception.
 */
package app.reward;

public final class ClosedChannel<E> extends ChannelSend implements ViewHolderCallback<E> {
    public final Throwable cause;

    public ClosedChannel(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final Object createState() {
        return this;
    }

    @Override
    public final void completeResumeClosed(ClosedChannel<?> closedChannel) {
    }

    @Override
    public final void completeResumeReceive() {
    }

    @Override
    public final void completeResumeSend(E e) {
    }

    public final Throwable getClosedException() {
        Throwable cause = this.cause;
        // Without a cause, each call builds a new NoSuchItemException; with one, every caller gets
        // the same cause object.
        return cause == null ? new NoSuchItemException("Channel was closed") : cause;
    }

    public final Throwable getReceiveException() {
        Throwable cause = this.cause;
        // Receivers get a PetStateException in the no-cause case, not the NoSuchItemException that
        // getClosedException uses.
        return cause == null ? new PetStateException("Channel was closed") : cause;
    }

    @Override
    public final Object resumeSendClosed() {
        return this;
    }

    @Override
    public final SymbolValue tryResumeReceive(LinkedListNode.PrepareOp prepareOp) {
        return DesktopTracker.resumeToken;
    }

    @Override
    public final SymbolValue tryResumeSend(E e, LinkedListNode.PrepareOp prepareOp) {
        return DesktopTracker.resumeToken;
    }

    @Override
    public final String toString() {
        // Builds text such as Closed@ followed by the identity hex and the cause in brackets; the
        // brackets read [null] when no cause was given.
        StringBuilder builder = CastUtils.newBuilder("Closed@");
        builder.append(CommonUtils.identityHashHex(this));
        builder.append('[');
        builder.append(this.cause);
        builder.append(']');
        return builder.toString();
    }
}
