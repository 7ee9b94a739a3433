/* Stand-in for AppLovin's bundled ExoPlayer ListenerSet (not served by any registry): the events a
   set of listeners is sent. */
package com.applovin.exoplayer2.l;

import java.util.concurrent.CopyOnWriteArraySet;

public class p {

    /** One event, run for each listener. */
    public interface a<T> {
        void invoke(T listener);
    }

    /** Run for each listener once a round of events is over, with the round's flags. */
    public interface b<T> {
        void invoke(T listener, m flags);
    }

    /** Sends event to each listener of the snapshot; the event flag is not recorded here. */
    public static <T> void b(CopyOnWriteArraySet<T> listeners, int eventFlag, a<T> event) {
        for (T listener : listeners) {
            event.invoke(listener);
        }
    }
}
