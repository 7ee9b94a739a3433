/*
 * Named unit of work tied to an okhttp TaskQueue; subclasses put one run in runOnce.
 */
package app.reward;

import okhttp3.internal.concurrent.TaskQueue;
import kotlin.jvm.internal.Intrinsics;

public abstract class TimedItem {
    public final String name;
    public final boolean cancelable;
    public long nextRunTime;
    public TaskQueue queue;

    public TimedItem(String str, boolean z) {
        Intrinsics.checkNotNullParameter(str, "name");
        this.name = str;
        this.cancelable = z;
        // nextRunTime starts at -1 and queue starts null until assigned.
        this.nextRunTime = -1L;
    }

    @Override
    public String toString() {
        return this.name;
    }

    // Bit 2 of the mask makes cancelable default to true
    public TimedItem(String str, boolean z, int i) {
        // With i = 2 and z = false, cancelable is true; with i = 0 it keeps z.
        this(str, (i & 2) != 0 ? true : z);
    }

    public abstract long runOnce();
}
