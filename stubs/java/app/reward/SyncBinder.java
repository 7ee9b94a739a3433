/* Stand-in for the com.ak keep-alive SDK's sync binder (not served by any registry): a plain
   Binder that answers no call; no account is synced and nothing is kept alive. */
package app.reward;

import android.os.Binder;
import android.os.IBinder;

public final class SyncBinder {
    public final IBinder binder = new Binder();
}
