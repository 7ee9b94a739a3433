/*
 * Countdown listener that writes each formatted time string into a TextView and reopens the
 * pomodoro window when the countdown finishes. showTime rejects a null display before setting any
 * text.
 */
package app.reward;

import pet.FloatingWindowManager;
import android.widget.TextView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class TextDisplayCallback implements PetServiceManager.CountDownListener {
    public final TextView textView;
    public final PetConfig owner;
    public final Function0<Unit> onDismiss;

    public TextDisplayCallback(TextView textView, PetConfig petConfig, Function0<Unit> voidCallback) {
        this.textView = textView;
        this.owner = petConfig;
        this.onDismiss = voidCallback;
    }

    @Override
    public void showTime(String display) {
        Intrinsics.checkNotNullParameter(display, "display");
        this.textView.setText(display);
    }

    @Override
    public void onFinished() {
        // When the break ends, the pomodoro countdown is shown again and onDismiss is handed over
        // to it.
        FloatingWindowManager.INSTANCE.showPomodoro(this.owner, false, this.onDismiss);
    }
}
