/*
 * Delivers posted events one at a time on the bus executor. enqueue adds a QueuedEvent to the
 * shared PostQueue and submits this runner to bus.executor only when no run is scheduled. run then
 * polls and delivers events until the queue stays empty.
 */
package app.dorneren.async;

import java.util.logging.Level;

public final class EventQueueRunner implements Runnable, EventPoster {

  public final EventHub bus;

  public final PostQueue queue;

  public volatile boolean scheduled;

  public EventQueueRunner(EventHub bus) {
    this.bus = bus;
    this.queue = new PostQueue();
  }

  @Override public void enqueue(SubscriberEntry subscriber, Object event) {
    QueuedEvent pendingPost = QueuedEvent.obtain(subscriber, event);
    synchronized (this) {
      queue.enqueue(pendingPost);
      // The scheduled check and set happen under this lock, so at most one run is submitted while
      // one is pending.
      if (!scheduled) {
        scheduled = true;
        bus.executor.execute(this);
      }
    }
  }

  @Override
  public void run() {
    try {
      while (true) {
        QueuedEvent pendingPost;
        PostQueue notificationQueue = queue;
        synchronized (notificationQueue) {
          if (notificationQueue.head == null) {
            // Waits up to 1000 ms for an event before polling.
            notificationQueue.wait(1000);
          }
          pendingPost = notificationQueue.poll();
        }
        if (pendingPost == null) {
          // An empty queue is rechecked under the same lock enqueue holds. Either a racing event
          // is picked up here, or enqueue sees scheduled as false and submits a new run.
          synchronized (this) {
            pendingPost = queue.poll();
            if (pendingPost == null) {
              scheduled = false;
              return;
            }
          }
        }
        bus.deliver(pendingPost);
      }
    } catch (InterruptedException e) {
      bus.logger.log(Level.WARNING, Thread.currentThread().getName() + " was interruppted", e);
    } finally {
      scheduled = false;
    }
  }
}
