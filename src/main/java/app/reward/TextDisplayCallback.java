package app.reward;

import pet.FloatingWindowManager;
import android.widget.TextView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Mirrors service display text into a TextView.
 */
public final class TextDisplayCallback implements PetServiceManager.Callback {
    public final TextView textView;
    public final PetConfig owner;
    public final Function0<Unit> onDismiss;

    public TextDisplayCallback(TextView textView, PetConfig petConfig, Function0<Unit> voidCallback) {
        this.textView = textView;
        this.owner = petConfig;
        this.onDismiss = voidCallback;
    }

    @Override
    public void onDisplayChanged(String display) {
        Intrinsics.checkNotNullParameter(display, "display");
        this.textView.setText(display);
    }

    @Override
    public void onDismissed() {
        // On dismissal, the pet window is refreshed and onDismiss is handed over to
        // refreshPetWindow.
        FloatingWindowManager.INSTANCE.refreshPetWindow(this.owner, false, this.onDismiss);
    }
}
