/*
 * Turns a library listener call into one of two static helper calls, chosen by the mode fixed at
 * construction, passing the stored owner and callback along with the event.
 */
package app.dorneren.async;

public final class ExoEventDispatcher implements com.applovin.exoplayer2.l.p.a {

    public final int mode;
    public final com.applovin.exoplayer2.a.b.a owner;
    public final com.applovin.exoplayer2.c.e callback;

    public ExoEventDispatcher(com.applovin.exoplayer2.a.b.a owner, com.applovin.exoplayer2.c.e callback, int mode) {
       this.mode = mode;
       this.owner = owner;
       this.callback = callback;
    }

    @Override
    public final void invoke(Object obj) {
        // Mode 0 selects the first helper and every other value, not only 1, selects the second;
        // an event not of the cast type throws ClassCastException.
        switch (mode) {
            case 0:
                com.applovin.exoplayer2.a.a.R(owner, callback, (com.applovin.exoplayer2.a.b) obj);
                return;
            default:
                com.applovin.exoplayer2.a.a.s(owner, callback, (com.applovin.exoplayer2.a.b) obj);
        }
    }

}
