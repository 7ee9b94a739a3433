/*
 * Holds a CopyOnWriteArraySet of ve1, which gives iteration a snapshot and drops duplicates, plus
 * a volatile context.
 */
package app.dorneren.async;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerRegistry2 {
    public final Set<ve1> listeners = new CopyOnWriteArraySet<>();
    public volatile Context context;
}
