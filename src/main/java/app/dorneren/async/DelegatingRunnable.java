/*
 * Runnable that passes its two stored objects to one of three static methods on
 * com.applovin.exoplayer2.d.g.a, picked by an int code fixed at construction.
 */
package app.dorneren.async;

public final class DelegatingRunnable implements Runnable {
    public final int type;
    public final com.applovin.exoplayer2.d.g.a first;
    public final com.applovin.exoplayer2.d.g second;

    public DelegatingRunnable(com.applovin.exoplayer2.d.g.a aVar, com.applovin.exoplayer2.d.g gVar, int i) {
        this.type = i;
        this.first = aVar;
        this.second = gVar;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Code 0 calls e, 1 calls c, and any other value, negative ones included, calls f.
        switch (this.type) {
            case 0:
                com.applovin.exoplayer2.d.g.a.e(this.first, this.second);
                return;
            case 1:
                com.applovin.exoplayer2.d.g.a.c(this.first, this.second);
                return;
            default:
                com.applovin.exoplayer2.d.g.a.f(this.first, this.second);
                return;
        }
    }
}
