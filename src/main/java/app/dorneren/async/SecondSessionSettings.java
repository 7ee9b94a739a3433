package app.dorneren.async;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;

/**
 * Observes the device's settings (the media volume) for the session manager of the second
 * bundled copy, on handler's thread.
 */
public final class SecondSessionSettings extends ContentObserver {
    public final Context context;
    public final TaggedValue tag;
    public final SecondSessionManager manager;

    public SecondSessionSettings(Handler handler, Context context, TaggedValue tag, SecondSessionManager manager) {
        super(handler);
        this.context = context;
        this.tag = tag;
        this.manager = manager;
    }
}
