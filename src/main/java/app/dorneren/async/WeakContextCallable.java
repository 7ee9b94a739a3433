/*
 * A Callable that calls ResourceLoader.load with the stored mode and key. It uses the context
 * behind the weak reference while that context is still alive, and the strongly held fallback
 * context otherwise.
 */
package app.dorneren.async;

import app.reward.ResourceLoader;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

public class WeakContextCallable implements Callable {
    public final WeakReference contextRef;
    public final Context fallbackContext;
    public final int mode;
    public final String key;

    public WeakContextCallable(WeakReference weakReference, Context context, int i, String str) {
        this.contextRef = weakReference;
        this.fallbackContext = context;
        this.mode = i;
        this.key = str;
    }

    @Override
    public Object call() throws Exception {
        // The referent is read once into a local, so it cannot be cleared between the null check
        // and the load.
        Context context = (Context) this.contextRef.get();
        if (context == null) {
            context = this.fallbackContext;
        }
        return ResourceLoader.load(context, this.mode, this.key);
    }
}
