/* Stand-in for AppLovin's bundled ExoPlayer ListenerSet (not served by any registry): the events a
   set of listeners is sent. */
package com.applovin.exoplayer2.l;

public class p {

    /** One event, run for each listener. */
    public interface a<T> {
        void invoke(T listener);
    }

    /** Run for each listener once a round of events is over, with the round's flags. */
    public interface b<T> {
        void invoke(T listener, m flags);
    }
}
