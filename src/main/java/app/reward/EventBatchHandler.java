/*
 * Batches events onto a Looper. enqueue wraps each event and posts at most one pending handler
 * message. handleMessage drains the queue on the looper thread for up to maxBatchMillis, then
 * reposts itself. isScheduled, guarded by this object's lock, records whether a message is
 * pending.
 */
package app.reward;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

public class EventBatchHandler extends Handler implements EventSink {

    public final int maxBatchMillis;
    public final EventQueue queue;
    public final EventBusHolder dispatcher;

    public boolean isScheduled;

    public EventBatchHandler(EventBusHolder dispatcher, Looper looper, int maxBatchMillis) {
        super(looper);
        this.dispatcher = dispatcher;
        this.maxBatchMillis = maxBatchMillis;
        this.queue = new EventQueue(1);
    }

    @Override
    public void enqueue(EventType type, Object event) {
        EventEnvelope envelope = EventEnvelope.obtain(type, event);

        synchronized (this) {

            queue.add(envelope);

            // Only the first enqueue after a drain posts a message; later ones are handled by that
            // same message.
            if (!isScheduled) {
                isScheduled = true;
                if (!sendMessage(obtainMessage())) {
                    throw new EventException("Could not send handler message");
                }
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {
        boolean rescheduled = false;
        boolean drained = false;
        try {
            long millis = SystemClock.uptimeMillis();

            do {
                EventEnvelope envelope = queue.poll();
                // The first poll runs without the lock. An empty result is rechecked under the
                // lock, so an enqueue that races with the drain either is picked up here or finds
                // isScheduled false and posts a new message.
                if (envelope == null) {
                    synchronized (this) {
                        envelope = queue.poll();
                        if (envelope == null) {
                            isScheduled = false;
                            drained = true;
                            return;
                        }
                    }
                }
                dispatcher.dispatch(envelope);
            } while (SystemClock.uptimeMillis() - millis < maxBatchMillis);

            // The time budget is spent and items may remain, so the handler reposts instead of
            // looping on, giving other messages on the looper a turn. For example, with
            // maxBatchMillis 10, dispatch continues until 10 ms have passed, and each message
            // dispatches at least one envelope.
            if (!sendMessage(obtainMessage())) {
                throw new EventException("Could not send handler message");
            }
            rescheduled = true;
        } finally {
            // Neither flag is set only when dispatch or sending throws. Clearing isScheduled then
            // lets the next enqueue post a fresh message.
            if (!rescheduled && !drained) {
                synchronized (this) {
                    isScheduled = false;
                }
            }
        }

    }
}
