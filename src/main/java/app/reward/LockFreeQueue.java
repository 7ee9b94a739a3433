/*
 * A lock-free queue front end that keeps its current LockFreeQueueCore segment in _cur and
 * forwards every operation to it. When the segment cannot serve a call, the queue moves _cur to
 * the segment's next and retries.
 */
package app.reward;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class LockFreeQueue<E> {
    /**
     * The updater finds _cur by name and requires it to be volatile; renaming the field or
     * dropping volatile makes class initialization fail.
     */
    public static final AtomicReferenceFieldUpdater CUR_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue.class, Object.class, "_cur");
    private volatile Object _cur;

    public LockFreeQueue(boolean singleConsumer) {
        this._cur = new LockFreeQueueCore<>(8, singleConsumer);
    }

    public final boolean addLast(E e) {
        while (true) {
            LockFreeQueueCore core = (LockFreeQueueCore) this._cur;
            int result = core.addLast(e);
            if (result == 0) {
                return true;
            }
            if (result == 1) {
                // If another thread has already moved _cur, this compareAndSet fails without harm,
                // and the loop rereads the newer segment.
                CUR_UPDATER.compareAndSet(this, core, core.next());
            } else if (result == 2) {
                // Result 2 ends the add with false; any other non-zero result just loops again.
                return false;
            }
        }
    }

    public final void close() {
        while (true) {
            LockFreeQueueCore core = (LockFreeQueueCore) this._cur;
            if (core.close()) {
                return;
            }
            CUR_UPDATER.compareAndSet(this, core, core.next());
        }
    }

    public final int size() {
        return ((LockFreeQueueCore) this._cur).getSize();
    }

    public final E removeFirst() {
        while (true) {
            LockFreeQueueCore core = (LockFreeQueueCore) this._cur;
            Object first = core.removeFirstOrNull();
            if (first != LockFreeQueueCore.REMOVE_FROZEN) {
                // The returned value comes from removeFirstOrNull and may be null.
                return (E) first;
            }
            CUR_UPDATER.compareAndSet(this, core, core.next());
        }
    }
}
