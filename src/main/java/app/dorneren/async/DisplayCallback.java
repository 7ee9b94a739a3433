/*
 * Forwards each countdown tick's display string to the text view and, when the countdown finishes,
 * passes the session, false and the done callback to EventTracker.schedule. All three fields are
 * set once at construction and read by the two listener methods.
 */
package app.dorneren.async;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.widget.TextView;

public final class DisplayCallback implements Countdown.ProgressListener {
    public final TextView textView;
    public final PomodoroSession session;
    public final Function0<Unit> onDone;

    public DisplayCallback(TextView textView, PomodoroSession session, Function0<Unit> onDone) {
        this.textView = textView;
        this.session = session;
        this.onDone = onDone;
    }

    @Override
    public void onTimeChanged(String display) {
        Intrinsics.checkNotNullParameter(display, "display");
        textView.setText(display);
    }

    @Override
    public void onFinish() {
        EventTracker.INSTANCE.schedule(session, false, onDone);
    }
}
