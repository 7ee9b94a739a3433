/*
 * Stores the arguments for one of two static calls so that the call can run later as a Runnable.
 * Each constructor fixes kind and fills owner, listener and count. run then switches on kind and
 * casts those Object fields back to the types that constructor took.
 */
package app.dorneren.async;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 按构造方式执行两种回调之一
 */
public final class DispatchRunnable implements Runnable {
    public final Object listener;

    public final int kind;
    public final Object owner;
    public final int count;

    public DispatchRunnable(com.applovin.exoplayer2.d.g.a player, com.applovin.exoplayer2.d.g listener, int state) {
        kind = 0;
        owner = player;
        this.listener = listener;
        count = state;

    }

    public DispatchRunnable(CopyOnWriteArraySet set, int state, com.applovin.exoplayer2.l.p.a playbackProperties) {
        kind = 1;
        owner = set;
        count = state;
        listener = playbackProperties;

    }


    @Override
    public final void run() {
        // Only kind 0 takes the first branch. Any other value falls to the default branch, so its
        // casts hold only for objects built by the second constructor.
        switch (kind) {
            case 0:
                com.applovin.exoplayer2.d.g.a.b(
                        (com.applovin.exoplayer2.d.g.a) owner,
                        (com.applovin.exoplayer2.d.g) listener,
                        count
                );
                break;
            default:
                com.applovin.exoplayer2.l.p.b(
                        (CopyOnWriteArraySet) owner,
                        count,
                        (com.applovin.exoplayer2.l.p.a) listener
                );
                break;
        }
    }
}
