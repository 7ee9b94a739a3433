package app.dorneren.async;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;

/**
 * Observes the device's settings (the media volume) for the session manager of the first bundled
 * copy, on handler's thread.
 */
public final class SessionSettings extends ContentObserver {
    public final Context context;
    public final SessionDelegate delegate;
    public final SessionManager manager;

    public SessionSettings(Handler handler, Context context, SessionDelegate delegate, SessionManager manager) {
        super(handler);
        this.context = context;
        this.delegate = delegate;
        this.manager = manager;
    }
}
